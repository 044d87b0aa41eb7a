package uk.ac.obdarix;

/**
 * Use this class to register components to be used at runtime.
 */
public class ProblemRuntimeModule extends AbstractProblemRuntimeModule {
}

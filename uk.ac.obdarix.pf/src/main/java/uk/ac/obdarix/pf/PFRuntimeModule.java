package uk.ac.obdarix.pf;

/**
 * Use this class to register components to be used at runtime.
 */
public class PFRuntimeModule extends AbstractPFRuntimeModule {
}

package uk.ac.obdarix.ui.contentassist;

/**
 * Represents a default implementation of superclass {@link AbstractProblemProposalProvider}.
 */
@SuppressWarnings("all")
public class ProblemProposalProvider extends AbstractProblemProposalProvider {
}

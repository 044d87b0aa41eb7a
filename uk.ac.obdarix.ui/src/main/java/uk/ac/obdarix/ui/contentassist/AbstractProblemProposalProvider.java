/*
 * Supplies the hooks that Xtext's reflective content assist calls by method name: a
 * completeRule_Feature hook for each assignment the parser says may come next, and a complete_Rule
 * hook for each rule call. Each feature hook either hands its rule call to completeRuleCall, which
 * dispatches to the matching complete_ hook, or asks the scope for cross-reference candidates.
 * Every complete_ rule hook here is empty, so rule calls yield proposals only where a subclass
 * overrides them.
 */
package uk.ac.obdarix.ui.contentassist;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.CrossReference;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.common.ui.contentassist.TerminalsProposalProvider;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.ICompletionProposalAcceptor;

/**
 * Default content assist for the Problem grammar: rule calls are completed and
 * cross references are looked up.
 */
@SuppressWarnings("all")
public class AbstractProblemProposalProvider extends TerminalsProposalProvider {
  
  /**
   * The cast assumes the grammar assigns this feature through a rule call; if the grammar changes
   * it to a keyword or a reference, the cast throws ClassCastException when content assist runs.
   */
  public void completeProblemDiagram_Name(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  /**
   * Highlight is a cross reference, so candidates are the named elements in scope for it, filtered
   * by the FQN prefix matcher bound in the UI module.
   */
  public void completeProblemDiagram_Highlight(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
  }
  
  /**
   * Dispatch goes to complete_ plus the called rule's name; because those hooks are empty, this
   * call yields no proposals unless a subclass overrides the target.
   */
  public void completeProblemDiagram_Nodes(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeProblemDiagram_Links(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeNode_Name(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeNode_Type(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeNode_Description(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeNode_HiddenPhenomena(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeNode_Subproblem(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  /**
   * The two node references each get their own scope lookup, so their candidate sets can differ.
   */
  public void completeNode_ProblemNodeRef(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeNode_ProblemRef(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeNode_Href(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  public void completePhenomenon_Type(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  /**
   * Empty body: unlike the other feature hooks, it neither completes a rule call nor looks up a
   * reference.
   */
  public void completePhenomenon_IsControlled(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
  }
  
  public void completePhenomenon_Name(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  public void completePhenomenon_Description(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  /**
   * From and To each look up their own reference, so either end of a link can be completed from
   * the names in scope.
   */
  public void completeLink_From(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeLink_Type(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeLink_To(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeLink_Phenomena(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  public void completeLink_Description(final EObject model, final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
    this.completeRuleCall(((RuleCall) assignment.getTerminal()), context, acceptor);
  }
  
  /**
   * These rule hooks are the targets completeRuleCall dispatches to; overriding one in
   * ProblemProposalProvider adds proposals for every feature that calls that rule.
   */
  public void complete_ProblemDiagram(final EObject model, final RuleCall ruleCall, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
  }
  
  public void complete_Node(final EObject model, final RuleCall ruleCall, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
  }
  
  public void complete_NodeType(final EObject model, final RuleCall ruleCall, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
  }
  
  public void complete_Phenomenon(final EObject model, final RuleCall ruleCall, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
  }
  
  public void complete_PhenomenonType(final EObject model, final RuleCall ruleCall, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
  }
  
  public void complete_Link(final EObject model, final RuleCall ruleCall, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
  }
  
  public void complete_LinkType(final EObject model, final RuleCall ruleCall, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
  }
  
  /**
   * Overrides complete_ID with an empty body, so features that reach the ID rule get nothing from
   * the inherited terminal proposal provider.
   */
  public void complete_ID(final EObject model, final RuleCall ruleCall, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
  }
  
  /**
   * Same empty hook for calls to the qualified-name rule.
   */
  public void complete_QUALIFIED_NAME(final EObject model, final RuleCall ruleCall, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
  }
}

/*
 * Supplies content assist for the Problem grammar by plugging into Xtext's
 * AbstractContentAssistParser. createParser builds the internal ANTLR parser and gives it the
 * shared grammar access. getFollowElements drives that parser from the top-level ProblemDiagram
 * rule to collect what may come next. getRuleName translates grammar elements into the ANTLR rule
 * names used to resume parsing at that element. The grammarAccess field feeds both the parser and
 * the name table, so it must be set before either is used.
 */
package uk.ac.obdarix.ui.contentassist.antlr;

import com.google.inject.Inject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.antlr.runtime.RecognitionException;
import org.eclipse.xtext.AbstractElement;
import org.eclipse.xtext.ui.editor.contentassist.antlr.AbstractContentAssistParser;
import org.eclipse.xtext.ui.editor.contentassist.antlr.FollowElement;
import org.eclipse.xtext.ui.editor.contentassist.antlr.internal.AbstractInternalContentAssistParser;

import uk.ac.obdarix.services.ProblemGrammarAccess;

public class ProblemParser extends AbstractContentAssistParser {

	/**
	 * Read by createParser and, on its first call, by getRuleName, whose map building calls
	 * methods on it and would throw a NullPointerException if it were still null.
	 */
	@Inject
	private ProblemGrammarAccess grammarAccess;

	/**
	 * Stays null until the first getRuleName call and is then built once, so a later
	 * setGrammarAccess does not change the names already stored here.
	 */
	private Map<AbstractElement, String> nameMappings;

	@Override
	protected uk.ac.obdarix.ui.contentassist.antlr.internal.InternalProblemParser createParser() {
		// A new parser is made on every call with a null constructor argument, and it gets the
		// current grammar access before it is returned.
		uk.ac.obdarix.ui.contentassist.antlr.internal.InternalProblemParser result = new uk.ac.obdarix.ui.contentassist.antlr.internal.InternalProblemParser(null);
		result.setGrammarAccess(grammarAccess);
		return result;
	}

	@Override
	protected String getRuleName(AbstractElement element) {
		if (nameMappings == null) {
			// An anonymous HashMap subclass is filled in its instance initializer; the
			// serialVersionUID is there because HashMap is Serializable. Keys are alternatives,
			// groups and assignments. Each group maps to the "__0" rule that begins its chain, so
			// the Node group 3_2_1 element maps to "rule__Node__Group_3_2_1__0".
			nameMappings = new HashMap<AbstractElement, String>() {
				private static final long serialVersionUID = 1L;
				{
					put(grammarAccess.getProblemDiagramAccess().getAlternatives_3(), "rule__ProblemDiagram__Alternatives_3");
					put(grammarAccess.getNodeAccess().getAlternatives_3_2(), "rule__Node__Alternatives_3_2");
					put(grammarAccess.getNodeTypeAccess().getAlternatives(), "rule__NodeType__Alternatives");
					put(grammarAccess.getPhenomenonTypeAccess().getAlternatives(), "rule__PhenomenonType__Alternatives");
					put(grammarAccess.getLinkTypeAccess().getAlternatives(), "rule__LinkType__Alternatives");
					put(grammarAccess.getProblemDiagramAccess().getGroup(), "rule__ProblemDiagram__Group__0");
					put(grammarAccess.getProblemDiagramAccess().getGroup_2(), "rule__ProblemDiagram__Group_2__0");
					put(grammarAccess.getNodeAccess().getGroup(), "rule__Node__Group__0");
					put(grammarAccess.getNodeAccess().getGroup_2(), "rule__Node__Group_2__0");
					put(grammarAccess.getNodeAccess().getGroup_3(), "rule__Node__Group_3__0");
					put(grammarAccess.getNodeAccess().getGroup_3_1(), "rule__Node__Group_3_1__0");
					put(grammarAccess.getNodeAccess().getGroup_3_1_1(), "rule__Node__Group_3_1_1__0");
					put(grammarAccess.getNodeAccess().getGroup_3_2_1(), "rule__Node__Group_3_2_1__0");
					put(grammarAccess.getNodeAccess().getGroup_3_2_2(), "rule__Node__Group_3_2_2__0");
					put(grammarAccess.getNodeAccess().getGroup_3_2_3(), "rule__Node__Group_3_2_3__0");
					put(grammarAccess.getPhenomenonAccess().getGroup(), "rule__Phenomenon__Group__0");
					put(grammarAccess.getPhenomenonAccess().getGroup_3(), "rule__Phenomenon__Group_3__0");
					put(grammarAccess.getLinkAccess().getGroup(), "rule__Link__Group__0");
					put(grammarAccess.getLinkAccess().getGroup_3(), "rule__Link__Group_3__0");
					put(grammarAccess.getLinkAccess().getGroup_3_2(), "rule__Link__Group_3_2__0");
					put(grammarAccess.getLinkAccess().getGroup_4(), "rule__Link__Group_4__0");
					put(grammarAccess.getProblemDiagramAccess().getNameAssignment_1(), "rule__ProblemDiagram__NameAssignment_1");
					put(grammarAccess.getProblemDiagramAccess().getHighlightAssignment_2_1(), "rule__ProblemDiagram__HighlightAssignment_2_1");
					put(grammarAccess.getProblemDiagramAccess().getNodesAssignment_3_0(), "rule__ProblemDiagram__NodesAssignment_3_0");
					put(grammarAccess.getProblemDiagramAccess().getLinksAssignment_3_1(), "rule__ProblemDiagram__LinksAssignment_3_1");
					put(grammarAccess.getNodeAccess().getNameAssignment_0(), "rule__Node__NameAssignment_0");
					put(grammarAccess.getNodeAccess().getTypeAssignment_1(), "rule__Node__TypeAssignment_1");
					put(grammarAccess.getNodeAccess().getDescriptionAssignment_2_1(), "rule__Node__DescriptionAssignment_2_1");
					put(grammarAccess.getNodeAccess().getHiddenPhenomenaAssignment_3_1_0(), "rule__Node__HiddenPhenomenaAssignment_3_1_0");
					put(grammarAccess.getNodeAccess().getHiddenPhenomenaAssignment_3_1_1_1(), "rule__Node__HiddenPhenomenaAssignment_3_1_1_1");
					put(grammarAccess.getNodeAccess().getSubproblemAssignment_3_2_0(), "rule__Node__SubproblemAssignment_3_2_0");
					put(grammarAccess.getNodeAccess().getProblemNodeRefAssignment_3_2_1_2(), "rule__Node__ProblemNodeRefAssignment_3_2_1_2");
					put(grammarAccess.getNodeAccess().getProblemRefAssignment_3_2_2_2(), "rule__Node__ProblemRefAssignment_3_2_2_2");
					put(grammarAccess.getNodeAccess().getHrefAssignment_3_2_3_1(), "rule__Node__HrefAssignment_3_2_3_1");
					put(grammarAccess.getPhenomenonAccess().getTypeAssignment_0(), "rule__Phenomenon__TypeAssignment_0");
					put(grammarAccess.getPhenomenonAccess().getIsControlledAssignment_1(), "rule__Phenomenon__IsControlledAssignment_1");
					put(grammarAccess.getPhenomenonAccess().getNameAssignment_2(), "rule__Phenomenon__NameAssignment_2");
					put(grammarAccess.getPhenomenonAccess().getDescriptionAssignment_3_1(), "rule__Phenomenon__DescriptionAssignment_3_1");
					put(grammarAccess.getLinkAccess().getFromAssignment_0(), "rule__Link__FromAssignment_0");
					put(grammarAccess.getLinkAccess().getTypeAssignment_1(), "rule__Link__TypeAssignment_1");
					put(grammarAccess.getLinkAccess().getToAssignment_2(), "rule__Link__ToAssignment_2");
					put(grammarAccess.getLinkAccess().getPhenomenaAssignment_3_1(), "rule__Link__PhenomenaAssignment_3_1");
					put(grammarAccess.getLinkAccess().getPhenomenaAssignment_3_2_1(), "rule__Link__PhenomenaAssignment_3_2_1");
					put(grammarAccess.getLinkAccess().getDescriptionAssignment_4_1(), "rule__Link__DescriptionAssignment_4_1");
				}
			};
		}
		// Any element that is not a key, such as a keyword or a plain rule call, gives null here.
		return nameMappings.get(element);
	}

	@Override
	protected Collection<FollowElement> getFollowElements(AbstractInternalContentAssistParser parser) {
		try {
			// The cast succeeds only for InternalProblemParser instances, such as those made by
			// createParser; any other parser type throws ClassCastException.
			uk.ac.obdarix.ui.contentassist.antlr.internal.InternalProblemParser typedParser = (uk.ac.obdarix.ui.contentassist.antlr.internal.InternalProblemParser) parser;
			// Parsing begins at the ProblemDiagram entry rule, so follow elements are worked out
			// against a whole document rather than a fragment.
			typedParser.entryRuleProblemDiagram();
			// Gives back the follow elements this parser collected during the parse above.
			return typedParser.getFollowElements();
		} catch(RecognitionException ex) {
			// RecognitionException is checked and the overridden signature declares none, so it is
			// rethrown wrapped in an unchecked exception.
			throw new RuntimeException(ex);
		}		
	}

	@Override
	protected String[] getInitialHiddenTokens() {
		// These token types are hidden from the first token onward, so whitespace and both
		// single-line and multi-line comments never take part in matching rules.
		return new String[] { "RULE_WS", "RULE_ML_COMMENT", "RULE_SL_COMMENT" };
	}

	public ProblemGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	/**
	 * Swapping the grammar access here changes what later createParser calls pass on, but it does
	 * not touch a name map that was already built.
	 */
	public void setGrammarAccess(ProblemGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
}

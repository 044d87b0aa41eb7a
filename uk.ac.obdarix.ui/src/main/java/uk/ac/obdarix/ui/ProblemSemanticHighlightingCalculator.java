/*
 * Feeds the editor's semantic colouring: for each ProblemDiagram found from the resource's first
 * root that names a highlighted node, it reports where that node's name is written, styled with
 * the keyword id.
 */
package uk.ac.obdarix.ui;

import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.ui.editor.syntaxcoloring.DefaultHighlightingConfiguration;
import org.eclipse.xtext.ui.editor.syntaxcoloring.IHighlightedPositionAcceptor;
import org.eclipse.xtext.ui.editor.syntaxcoloring.ISemanticHighlightingCalculator;

import uk.ac.obdarix.problem.Node;
import uk.ac.obdarix.problem.ProblemDiagram;
import uk.ac.obdarix.problem.ProblemPackage;

/**
 * Marks the node that a diagram's highlight names, where its name is declared.
 */
public class ProblemSemanticHighlightingCalculator implements ISemanticHighlightingCalculator {

	@Override
	public void provideHighlightingFor(XtextResource resource, IHighlightedPositionAcceptor acceptor) {
		// A missing or empty resource yields no positions, and only the first root is searched.
		if (resource == null || resource.getContents().isEmpty())
			return;
		for (ProblemDiagram diagram : EcoreUtil2.eAllOfType(resource.getContents().get(0), ProblemDiagram.class)) {
			Node node = diagram.getHighlight();
			// An unset highlight, or one whose reference did not resolve to a node, is skipped.
			if (node == null || node.eIsProxy())
				continue;
			// Positions come from the parse tree, so they mark where the name is declared. For
			// example, in the tests' SHOP text the span starts at "Till machine" and is 4 long.
			for (INode name : NodeModelUtils.findNodesForFeature(node, ProblemPackage.Literals.NODE__NAME))
				acceptor.addPosition(name.getOffset(), name.getLength(), DefaultHighlightingConfiguration.KEYWORD_ID);
		}
	}
}

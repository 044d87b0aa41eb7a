/*
 * Produces editor labels for problem-diagram elements: Xtext's DefaultEObjectLabelProvider picks
 * the text and image method matching each element's runtime type and falls back to the injected
 * EMF delegate for the rest. Image methods return icon file names derived from type names.
 */
package uk.ac.obdarix.ui.labeling;

import com.google.inject.Inject;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

import uk.ac.obdarix.problem.Link;
import uk.ac.obdarix.problem.Node;
import uk.ac.obdarix.problem.Phenomenon;
import uk.ac.obdarix.problem.ProblemDiagram;

/**
 * Provides labels for a EObjects.
 */
public class ProblemLabelProvider extends DefaultEObjectLabelProvider {

	@Inject
	public ProblemLabelProvider(AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}

	String text(Node node) {
		// A null description becomes empty. For example, type Domain with no description and name
		// D1 gives "Domain (D1) ".
		return node.getType().getName() + " " + (node.getDescription()!=null ? node.getDescription() : "") + "("+node.getName()+") ";
	}
	
	String text(Link link) {
		String phenomena = "";
		for (Phenomenon phenomenon : link.getPhenomena()) {
			// The separator goes only before later phenomena, so [on, off] from node A gives
			// "A!on, A!off", and no phenomena gives "{}".
			if (!phenomena.equals("")) {
				phenomena += ", ";
			}
			phenomena += link.getFrom().getName() + "!";
			phenomena += phenomenon.getName();
		}
		
		return (link.getDescription()!=null ? link.getDescription() : "")+": {"+phenomena+"}";
	}
	 
	String image(Node node) {
		return node.getType().getName()+".gif";
	}
	
	String image(Link link) {
		return link.getType().getName()+".gif";
	}

	String image(ProblemDiagram diagram) {
		return "example.gif";
	}
}

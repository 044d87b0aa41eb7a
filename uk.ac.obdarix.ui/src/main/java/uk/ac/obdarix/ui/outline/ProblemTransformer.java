/*
 * Declarative outline transformer with no methods, so inherited behaviour applies unchanged.
 */
package uk.ac.obdarix.ui.outline;

import org.eclipse.xtext.ui.editor.outline.transformer.AbstractDeclarativeSemanticModelTransformer;

public class ProblemTransformer extends AbstractDeclarativeSemanticModelTransformer {
}

package uk.ac.obdarix.pf.ui.outline;

import org.eclipse.xtext.ui.editor.outline.transformer.AbstractDeclarativeSemanticModelTransformer;

/**
 * customization of the default outline structure
 */
public class PFTransformer extends AbstractDeclarativeSemanticModelTransformer {

}

package org.eclipse.xtext.ui.editor.outline.transformer;

import org.eclipse.xtext.ui.editor.model.IXtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;

/**
 * Stand-in for an older Xtext UI class that no registry serves. The outline tree is built by Xtext 2.10's
 * DefaultOutlineTreeProvider, whose _createChildren, _createNode, _text and _image methods a subclass may
 * declare for its model types; texts and images come from the bound ILabelProvider.
 */
public abstract class AbstractDeclarativeSemanticModelTransformer extends DefaultOutlineTreeProvider
		implements ISemanticModelTransformer {

	@Override
	public IOutlineNode transformSemanticModel(IXtextDocument document) {
		return createRoot(document);
	}
}

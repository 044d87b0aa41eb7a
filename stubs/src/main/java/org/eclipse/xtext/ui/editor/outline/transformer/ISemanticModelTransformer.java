package org.eclipse.xtext.ui.editor.outline.transformer;

import org.eclipse.xtext.ui.editor.model.IXtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;

/**
 * Stand-in for an older Xtext UI interface that no registry serves: turns the model of a document into the
 * tree of nodes that the outline shows.
 */
public interface ISemanticModelTransformer {

	IOutlineNode transformSemanticModel(IXtextDocument document);
}

package org.eclipse.xtext.ui.editor.outline.actions;

import org.eclipse.core.runtime.IAdapterFactory;

/**
 * Stand-in for an older Xtext UI interface that no registry serves: the adapter factory for outline nodes.
 */
public interface IContentOutlineNodeAdapterFactory extends IAdapterFactory {
}

/*
 * Keeps the default outline-node adapter factory behaviour but reports an empty list of adapter
 * types.
 */
package uk.ac.obdarix.pf.ui.outline;

import org.eclipse.xtext.ui.editor.outline.actions.DefaultContentOutlineNodeAdapterFactory;

/**
 * The AdapterFactory for the outline nodes.
 */
public class PFOutlineNodeAdapterFactory extends DefaultContentOutlineNodeAdapterFactory {

	/**
	 * A zero-length array, shared by every instance of this factory.
	 */
	private final static Class<?>[] types = new Class[] {};
	
	@Override
	public Class<?>[] getAdapterList() {
		return types;
	}

}

/*
 * Outline adapter factory whose adapter list is always the same empty array, so it reports no
 * adaptable types.
 */
package uk.ac.obdarix.ui.outline;

import org.eclipse.xtext.ui.editor.outline.actions.DefaultContentOutlineNodeAdapterFactory;

public class ProblemOutlineNodeAdapterFactory extends DefaultContentOutlineNodeAdapterFactory {
	private final static Class<?>[] types = new Class[] {};

	@Override
	public Class<?>[] getAdapterList() {
		return types;
	}
}

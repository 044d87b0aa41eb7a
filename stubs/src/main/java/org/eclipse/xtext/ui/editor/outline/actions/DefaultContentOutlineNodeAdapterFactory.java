package org.eclipse.xtext.ui.editor.outline.actions;

import java.util.Arrays;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.ui.editor.outline.impl.EObjectNode;
import org.eclipse.xtext.util.concurrent.IUnitOfWork;

/**
 * Stand-in for an older Xtext UI class that no registry serves: adapts an outline node of Xtext 2.10 to the
 * model element it shows, for each adapter type that {@link #getAdapterList()} names.
 */
public class DefaultContentOutlineNodeAdapterFactory implements IContentOutlineNodeAdapterFactory {

	@Override
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		if (!(adaptableObject instanceof EObjectNode) || !Arrays.asList(getAdapterList()).contains(adapterType))
			return null;
		EObject element = ((EObjectNode) adaptableObject).readOnly(new IUnitOfWork<EObject, EObject>() {
			@Override
			public EObject exec(EObject state) {
				return state;
			}
		});
		return adapterType.isInstance(element) ? adapterType.cast(element) : null;
	}

	@Override
	public Class<?>[] getAdapterList() {
		return new Class<?>[] { EObject.class };
	}
}

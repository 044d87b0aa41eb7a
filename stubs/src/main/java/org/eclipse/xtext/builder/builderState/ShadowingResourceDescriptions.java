package org.eclipse.xtext.builder.builderState;

import org.eclipse.xtext.builder.impl.DirtyStateAwareResourceDescriptions;
import org.eclipse.xtext.ui.editor.IDirtyStateManager;
import org.eclipse.xtext.ui.notification.IStateChangeEventBroker;

import com.google.inject.Inject;

/**
 * Stand-in for an older Xtext builder class that no registry serves: the resource descriptions of the builder's
 * index, shadowed by those of the documents that editors hold unsaved (Xtext 2.10's
 * DirtyStateAwareResourceDescriptions).
 */
public class ShadowingResourceDescriptions extends DirtyStateAwareResourceDescriptions {

	@Inject
	public ShadowingResourceDescriptions(IBuilderState persisted, IDirtyStateManager dirtyStateManager, IStateChangeEventBroker broker) {
		super(persisted, dirtyStateManager, broker);
	}
}

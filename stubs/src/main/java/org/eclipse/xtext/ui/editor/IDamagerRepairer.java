package org.eclipse.xtext.ui.editor;

import org.eclipse.jface.text.presentation.IPresentationDamager;
import org.eclipse.jface.text.presentation.IPresentationRepairer;

/**
 * Stand-in for an older Xtext UI interface that no registry serves: finds the region of a document that a change
 * damages, and repairs its presentation.
 */
public interface IDamagerRepairer extends IPresentationDamager, IPresentationRepairer {
}

/*
 * Quickfix provider that declares no fixes and keeps the inherited default behaviour.
 */
package uk.ac.obdarix.ui.quickfix;

import org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider;

public class ProblemQuickfixProvider extends DefaultQuickfixProvider {
}

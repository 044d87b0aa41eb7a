package uk.ac.obdarix.pf.ui.quickfix;

import org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider;

/**
 * Custom quickfixes.
 */
public class PFQuickfixProvider extends DefaultQuickfixProvider {

}

/*
 * Presets the inherited ConvertAction to the .xmi extension; all behavior comes from
 * ConvertAction.
 */
package uk.ac.obdarix.ui;

import edu.toronto.cs.openome.core.action.ConvertAction;

public class XMILoader extends ConvertAction {
	public XMILoader() {
		super( ".xmi", "" );
	}
}

/*
 * Starts the PF plug-in as the IDE would, on IdeStandIn's host, and checks that its injector hands
 * out the label, outline and quick-fix classes that PFUiModule binds; it then labels an object
 * from a parsed document.
 */
package uk.ac.obdarix.pf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.xtext.ui.editor.outline.actions.IContentOutlineNodeAdapterFactory;
import org.eclipse.xtext.ui.editor.outline.transformer.ISemanticModelTransformer;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider;
import org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider;
import org.junit.Test;

import com.google.inject.Injector;
import com.google.inject.Key;

import uk.ac.obdarix.host.IdeStandIn;
import uk.ac.obdarix.pf.example.PFExample;
import uk.ac.obdarix.pf.pF.RootDiagram;
import uk.ac.obdarix.pf.ui.labeling.PFDescriptionLabelProvider;
import uk.ac.obdarix.pf.ui.labeling.PFLabelProvider;
import uk.ac.obdarix.pf.ui.outline.PFOutlineNodeAdapterFactory;
import uk.ac.obdarix.pf.ui.outline.PFTransformer;
import uk.ac.obdarix.pf.ui.quickfix.PFQuickfixProvider;

public class PFPluginTest {

	@Test
	public void startedPluginHandsOutTheProjectsEditorClasses() throws Exception {
		// Starts the shared-state plug-in first if it is not yet running, then PFActivator, and
		// registers PF for the .pf extension, so that IdeStandIn.load below gets a PF resource.
		Injector injector = PFExample.start();
		ILabelProvider labels = injector.getInstance(ILabelProvider.class);
		assertTrue(labels instanceof PFLabelProvider);
		assertTrue(injector.getInstance(Key.get(ILabelProvider.class, ResourceServiceDescriptionLabelProvider.class)) instanceof PFDescriptionLabelProvider);
		assertTrue(injector.getInstance(ISemanticModelTransformer.class) instanceof PFTransformer);
		assertTrue(injector.getInstance(IContentOutlineNodeAdapterFactory.class) instanceof PFOutlineNodeAdapterFactory);
		assertTrue(injector.getInstance(IssueResolutionProvider.class) instanceof PFQuickfixProvider);

		RootDiagram root = (RootDiagram) IdeStandIn.load(injector, "plugin.pf", PFLanguageTest.DOCUMENT).getContents().get(0);
		// Object 1 of PFLanguageTest.DOCUMENT has the type Machine, yet its label is its name, 1.
		assertEquals("1", labels.getText(root.getObjects().get(0)));
	}
}

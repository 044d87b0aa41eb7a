package uk.ac.obdarix.pf.example;

import java.io.File;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.widgets.Display;
import org.eclipse.xtext.common.TerminalsStandaloneSetup;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.transformer.ISemanticModelTransformer;
import org.eclipse.xtext.validation.Issue;

import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.util.Modules;

import uk.ac.obdarix.host.IdeStandIn;
import uk.ac.obdarix.pf.PFStandaloneSetupGenerated;
import uk.ac.obdarix.pf.ui.internal.PFActivator;

/**
 * Does the IDE's part for the PF plug-in, and no more: starts PFActivator on the stand-in host of stubs/,
 * registers the language as the plug-in declaration would, and shows a .pf file as the editor would:
 * its issues, its outline labels and the document serialized back.
 */
public class PFExample {

	public static void main(String[] args) throws Exception {
		Injector injector = start();
		XtextResource resource = IdeStandIn.load(injector, args[0], IdeStandIn.read(args[0]));
		System.out.println("Issues:");
		for (Issue issue : IdeStandIn.validate(injector, resource))
			System.out.println("  " + issue.getSeverity() + " line " + issue.getLineNumber() + ": " + issue.getMessage());
		if (!resource.getErrors().isEmpty())
			return;
		System.out.println("Outline:");
		Display.getDefault(); // the IDE's UI thread, which the outline's images need
		for (IOutlineNode node : injector.getInstance(ISemanticModelTransformer.class).transformSemanticModel(IdeStandIn.document(injector, resource)).getChildren())
			print(node, "  ");
		System.out.println("Serialized:");
		System.out.println(injector.getInstance(ISerializer.class).serialize(resource.getContents().get(0)));
	}

	/**
	 * Starts PFActivator as the IDE would, on this host's stand-ins, and returns the injector it built for PF.
	 */
	public static Injector start() throws Exception {
		IdeStandIn.startSharedState();
		PFActivator activator = new PFActivator() {
			@Override
			public IDialogSettings getDialogSettings() {
				return IdeStandIn.dialogSettings();
			}

			@Override
			protected Module getSharedStateModule() {
				return Modules.override(super.getSharedStateModule()).with(IdeStandIn.workspace());
			}
		};
		activator.start(IdeStandIn.context("uk.ac.obdarix.pf", new File(".")));
		Injector injector = activator.getInjector("uk.ac.obdarix.pf.PF");
		// What the plug-in declarations do for the IDE: the file extension gets this injector's services.
		TerminalsStandaloneSetup.doSetup();
		new PFStandaloneSetupGenerated().register(injector);
		return injector;
	}

	static void print(IOutlineNode node, String indent) {
		System.out.println(indent + node.getText());
		for (IOutlineNode child : node.getChildren())
			print(child, indent + "  ");
	}
}

package uk.ac.obdarix.pf.example;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.xtext.common.TerminalsStandaloneSetup;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.transformer.ISemanticModelTransformer;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;

import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.util.Modules;

import uk.ac.obdarix.host.IdeStandIn;
import uk.ac.obdarix.pf.PFStandaloneSetupGenerated;
import uk.ac.obdarix.pf.ui.internal.PFActivator;

/**
 * Does the IDE's part for the PF plug-in, and no more: starts PFActivator with a plain stand-in bundle,
 * registers the language as the plug-in declaration would, and shows a .pf file as the editor would:
 * its issues, its outline labels and the document serialized back.
 */
public class PFExample {

	public static void main(String[] args) throws Exception {
		Injector injector = start();
		String text = new String(Files.readAllBytes(new File(args[0]).toPath()), StandardCharsets.UTF_8);
		XtextResource resource = load(injector, args[0], text);
		System.out.println("Issues:");
		for (Issue issue : injector.getInstance(IResourceValidator.class).validate(resource, CheckMode.ALL, CancelIndicator.NullImpl))
			System.out.println("  " + issue.getSeverity() + " line " + issue.getLineNumber() + ": " + issue.getMessage());
		if (!resource.getErrors().isEmpty())
			return;
		System.out.println("Outline:");
		printOutline(injector, resource, text, injector.getInstance(ILabelProvider.class));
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

	public static XtextResource load(Injector injector, String path, String text) throws Exception {
		XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
		XtextResource resource = (XtextResource) resourceSet.createResource(URI.createFileURI(new File(path).getAbsolutePath()));
		resource.load(new java.io.ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		return resource;
	}

	/**
	 * The editor's document over the resource, and the outline that the bound transformer builds from it.
	 */
	public static IOutlineNode outline(Injector injector, XtextResource resource, String text) {
		Display.getDefault(); // the IDE's UI thread, which the outline's images need
		XtextDocument document = injector.getInstance(XtextDocument.class);
		document.set(text);
		document.setInput(resource);
		return injector.getInstance(ISemanticModelTransformer.class).transformSemanticModel(document);
	}

	static void printOutline(Injector injector, XtextResource resource, String text, ILabelProvider labels) {
		for (IOutlineNode node : outline(injector, resource, text).getChildren())
			print(node, "  ");
	}

	static void print(IOutlineNode node, String indent) {
		System.out.println(indent + node.getText());
		for (IOutlineNode child : node.getChildren())
			print(child, indent + "  ");
	}
}

package uk.ac.obdarix.ui.example;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.xtext.common.TerminalsStandaloneSetup;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.ICompletionProposalAcceptor;
import org.eclipse.xtext.ui.editor.contentassist.IContentProposalProvider;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.impl.EObjectNode;
import org.eclipse.xtext.ui.editor.outline.transformer.ISemanticModelTransformer;
import org.eclipse.xtext.ui.editor.syntaxcoloring.IHighlightedPositionAcceptor;
import org.eclipse.xtext.ui.editor.syntaxcoloring.ISemanticHighlightingCalculator;
import org.eclipse.xtext.ui.label.ILabelProviderImageDescriptorExtension;
import org.eclipse.xtext.validation.Issue;

import com.google.common.collect.Lists;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.util.Modules;

import uk.ac.obdarix.ProblemStandaloneSetupGenerated;
import uk.ac.obdarix.host.IdeStandIn;
import uk.ac.obdarix.ui.ProblemExecutableExtensionFactory;
import uk.ac.obdarix.ui.XMILoader;
import uk.ac.obdarix.ui.internal.ProblemActivator;

/**
 * Does the IDE's part for the Problem plug-in, and no more: starts ProblemActivator on the stand-in host of
 * stubs/, creates the classes a plug-in declaration names through ProblemExecutableExtensionFactory, and shows a
 * .problem file as the editor would. Arguments: FILE [OFFSET] [--xmi]. It prints the issues, the outline (labels
 * and icons), the colouring, the proposals at OFFSET if one is given, and with --xmi runs XMILoader on the file
 * (naming the .xmi only when it was written); then it ends.
 */
public class ProblemExample {

	public static void main(String[] args) throws Exception {
		Injector injector = start();
		XtextResource resource = IdeStandIn.load(injector, args[0], IdeStandIn.read(args[0]));
		System.out.println("Issues:");
		for (Issue issue : IdeStandIn.validate(injector, resource))
			System.out.println("  " + issue.getSeverity() + " line " + issue.getLineNumber() + ": " + issue.getMessage());
		XtextDocument document = IdeStandIn.document(injector, resource);
		System.out.println("Outline (label, icon):");
		Display.getDefault(); // the IDE's UI thread, which the outline's images need
		ILabelProvider labels = (ILabelProvider) create("org.eclipse.jface.viewers.ILabelProvider");
		ISemanticModelTransformer transformer = (ISemanticModelTransformer) create("org.eclipse.xtext.ui.editor.outline.transformer.ISemanticModelTransformer");
		for (IOutlineNode node : transformer.transformSemanticModel(document).getChildren())
			print(node, resource, labels, "  ");
		System.out.println("Colouring (offset, length, style):");
		ITokenScanner scanner = injector.getInstance(ITokenScanner.class);
		scanner.setRange(document, 0, document.getLength());
		for (IToken token = scanner.nextToken(); !token.isEOF(); token = scanner.nextToken())
			System.out.println("  " + scanner.getTokenOffset() + " " + scanner.getTokenLength() + " " + token.getData());
		System.out.println("Semantic colouring (offset, length, style):");
		injector.getInstance(ISemanticHighlightingCalculator.class).provideHighlightingFor(resource, new IHighlightedPositionAcceptor() {
			@Override
			public void addPosition(int offset, int length, String... ids) {
				System.out.println("  " + offset + " " + length + " " + String.join(" ", ids));
			}
		});
		for (String arg : args) {
			if (arg.matches("\\d+")) {
				System.out.println("Proposals at " + arg + ":");
				for (ICompletionProposal proposal : propose(injector, resource, Integer.parseInt(arg)))
					System.out.println("  " + proposal.getDisplayString());
			}
		}
		if (Arrays.asList(args).contains("--xmi")) {
			IFile file = IdeStandIn.file(new File(args[0]));
			XMILoader loader = new XMILoader();
			File xmi = loader.target(file);
			long lastWritten = xmi.lastModified();
			loader.selectionChanged(null, new StructuredSelection(file));
			loader.run(null);
			if (xmi.lastModified() != lastWritten)
				System.out.println("XMI written: " + xmi);
		}
		// The IDE's threads (content assist's pool) die with the workbench; here the program ends once it has shown all.
		System.exit(0);
	}

	/**
	 * Starts ProblemActivator as the IDE would, on this host's stand-ins, and returns the injector it built.
	 */
	public static Injector start() throws Exception {
		IdeStandIn.startSharedState();
		ProblemActivator activator = new ProblemActivator() {
			@Override
			public IDialogSettings getDialogSettings() {
				return IdeStandIn.dialogSettings();
			}

			@Override
			protected Module getSharedStateModule() {
				return Modules.override(super.getSharedStateModule()).with(IdeStandIn.workspace());
			}
		};
		activator.start(IdeStandIn.context("uk.ac.obdarix.ui", new File(".")));
		Injector injector = activator.getInjector("uk.ac.obdarix.Problem");
		// What the plug-in declarations do for the IDE: the file extension gets this injector's services.
		TerminalsStandaloneSetup.doSetup();
		new ProblemStandaloneSetupGenerated().register(injector);
		return injector;
	}

	/**
	 * What the IDE does for a plug-in declaration that names the class after the extension factory.
	 */
	public static Object create(String className) throws Exception {
		ProblemExecutableExtensionFactory factory = new ProblemExecutableExtensionFactory();
		factory.setInitializationData(null, null, className);
		return factory.create();
	}

	/**
	 * What the IDE's content-assist processor does at an offset of the editor's document.
	 */
	public static List<ICompletionProposal> propose(Injector injector, XtextResource resource, int offset) {
		final List<ICompletionProposal> proposals = Lists.newArrayList();
		ICompletionProposalAcceptor acceptor = new ICompletionProposalAcceptor() {
			@Override
			public void accept(ICompletionProposal proposal) {
				if (proposal != null)
					proposals.add(proposal);
			}

			@Override
			public boolean canAcceptMoreProposals() {
				return true;
			}
		};
		IContentProposalProvider provider = injector.getInstance(IContentProposalProvider.class);
		for (ContentAssistContext context : injector.getInstance(ContentAssistContext.Factory.class).create(IdeStandIn.viewer(IdeStandIn.document(injector, resource), offset), offset, resource))
			provider.createProposals(context, acceptor);
		return proposals;
	}

	static void print(IOutlineNode node, XtextResource resource, ILabelProvider labels, String indent) {
		EObject element = ((EObjectNode) node).getEObject(resource);
		System.out.println(indent + labels.getText(element) + "  " + icon(((ILabelProviderImageDescriptorExtension) labels).getImageDescriptor(element)));
		for (IOutlineNode child : node.getChildren())
			print(child, resource, labels, indent + "  ");
	}

	/**
	 * The name of the file in icons/ that the descriptor shows, or "-".
	 */
	public static String icon(ImageDescriptor descriptor) {
		File[] icons = new File("icons").listFiles();
		for (int i = 0; descriptor != null && icons != null && i < icons.length; i++) {
			try {
				if (ImageDescriptor.createFromURL(icons[i].toURI().toURL()).equals(descriptor))
					return icons[i].getName();
			} catch (java.net.MalformedURLException e) {
				throw new IllegalStateException(e);
			}
		}
		return "-";
	}
}

/*
 * Checks editor services through the injector that ProblemPluginTest builds once. It covers
 * content-assist proposals at the end of a text, and semantic highlighting with and without a
 * highlight clause. It also covers XMILoader's export of a .problem file to an .xmi beside it.
 */
package uk.ac.obdarix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.ui.editor.contentassist.ConfigurableCompletionProposal;
import org.eclipse.xtext.ui.editor.syntaxcoloring.IHighlightedPositionAcceptor;
import org.eclipse.xtext.ui.editor.syntaxcoloring.ISemanticHighlightingCalculator;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.google.common.collect.Lists;

import uk.ac.obdarix.host.IdeStandIn;
import uk.ac.obdarix.problem.Link;
import uk.ac.obdarix.problem.Node;
import uk.ac.obdarix.ui.example.ProblemExample;

public class ProblemEditorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void openDisplay() {
		Display.getDefault(); // the IDE's UI thread: proposals carry images
	}

	/**
	 * Records each reported position as "offset length style...", in report order, so that a test
	 * can compare whole lists.
	 */
	static List<String> highlighted(String text) throws Exception {
		final List<String> positions = Lists.newArrayList();
		ProblemPluginTest.INJECTOR.getInstance(ISemanticHighlightingCalculator.class).provideHighlightingFor(ProblemPluginTest.load(text), new IHighlightedPositionAcceptor() {
			@Override
			public void addPosition(int offset, int length, String... ids) {
				positions.add(offset + " " + length + " " + String.join(" ", ids));
			}
		});
		return positions;
	}

	@Test
	public void proposalsAtALinkEndAreTheDeclaredNodeNames() throws Exception {
		// The last link's target is not yet typed, so proposals at text.length() are the names
		// this link end may take. The expected answer is the two declared nodes in declaration
		// order.
		String text = "problem Shop\nTill machine\nClerk biddable\nClerk interface ";
		List<String> names = Lists.newArrayList();
		for (ICompletionProposal proposal : ProblemExample.propose(ProblemPluginTest.INJECTOR, ProblemPluginTest.load(text), text.length()))
			names.add(((ConfigurableCompletionProposal) proposal).getReplacementString());
		assertEquals(Lists.newArrayList("Till", "Clerk"), names);
	}

	@Test
	public void highlightedNodeIsMarkedAtItsName() throws Exception {
		// In SHOP the highlight names Till. Only its declaration "Till machine" is marked, with
		// length 4 for "Till" and the keyword style id.
		assertEquals(Lists.newArrayList(ProblemPluginTest.SHOP.indexOf("Till machine") + " 4 keyword"), highlighted(ProblemPluginTest.SHOP));
	}

	@Test
	public void diagramWithoutHighlightMarksNothing() throws Exception {
		// Without a highlight clause the diagram's highlight is null, so the calculator adds
		// nothing.
		assertTrue(highlighted("problem Shop Till machine\n").isEmpty());
	}

	@Test
	public void xmiOfAModelHoldsItsNodesAndLinks() throws Exception {
		// The source is written to a fresh temporary folder, so the export lands there and not in
		// the working tree.
		File file = folder.newFile("shop.problem");
		Files.write(file.toPath(), ProblemPluginTest.SHOP.getBytes(StandardCharsets.UTF_8));
		XMILoader loader = new XMILoader();
		// The loader is given the file as a selection would give it and then run without an
		// action.
		loader.selectionChanged(null, new StructuredSelection(IdeStandIn.file(file)));
		loader.run(null);
		// The export is expected beside the source, named after it with the .xmi extension.
		Resource xmi = new ResourceSetImpl().getResource(URI.createFileURI(new File(folder.getRoot(), "shop.xmi").getPath()), true);
		EObject model = ProblemPluginTest.load(ProblemPluginTest.SHOP).getContents().get(0);
		assertTrue(xmi instanceof XMIResourceImpl);
		// Counts are compared because the two models live in different resources. Nodes and links
		// inside subproblems count too, since eAllOfType walks the whole tree.
		assertEquals(EcoreUtil2.eAllOfType(model, Node.class).size(), EcoreUtil2.eAllOfType(xmi.getContents().get(0), Node.class).size());
		assertEquals(EcoreUtil2.eAllOfType(model, Link.class).size(), EcoreUtil2.eAllOfType(xmi.getContents().get(0), Link.class).size());
	}
}

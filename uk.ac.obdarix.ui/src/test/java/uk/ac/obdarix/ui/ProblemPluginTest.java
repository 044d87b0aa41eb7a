/*
 * Checks the Problem language as the started plug-in serves it. It tests parsing and
 * cross-reference linking of a sample diagram, the error for an undeclared name, the label
 * provider's texts and icons, and the classes the extension factory creates. All tests share one
 * injector, built by ProblemExample.start in the static initializer. Texts are loaded through
 * IdeStandIn under the name test.problem.
 */
package uk.ac.obdarix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.ui.label.ILabelProviderImageDescriptorExtension;
import org.eclipse.xtext.validation.Issue;
import org.junit.Test;

import com.google.inject.Injector;

import uk.ac.obdarix.host.IdeStandIn;
import uk.ac.obdarix.problem.Link;
import uk.ac.obdarix.problem.Node;
import uk.ac.obdarix.problem.ProblemDiagram;
import uk.ac.obdarix.ui.example.ProblemExample;
import uk.ac.obdarix.ui.labeling.ProblemLabelProvider;
import uk.ac.obdarix.ui.quickfix.ProblemQuickfixProvider;

public class ProblemPluginTest {

	/**
	 * SHOP covers a highlight, a node with a description and a nested subproblem, qualified and
	 * problem references, and a link with a description and two phenomena.
	 */
	static final String SHOP = "problem Shop highlight Till\n"
			+ "Till machine : \"cash till\" { event controlled ring\n"
			+ "  problem Drawer Lock causal Tray causal Lock interface Tray }\n"
			+ "Clerk biddable { see domain Till.Drawer.Lock see problem Shop }\n"
			+ "Till interface Clerk { event controlled ring, state controlled open } : \"sale\"\n";

	static final Injector INJECTOR;
	static {
		try {
			// Start-up runs once per class. If it fails, the failure surfaces as
			// ExceptionInInitializerError, and later uses of the class fail as well.
			INJECTOR = ProblemExample.start();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	static XtextResource load(String text) throws Exception {
		// Every text gets the same .problem name, so each load replaces nothing and picks this
		// language's services by extension.
		return IdeStandIn.load(INJECTOR, "test.problem", text);
	}

	@Test
	public void documentParsesAndLinks() throws Exception {
		XtextResource resource = load(SHOP);
		// No issues means every name in SHOP resolved.
		assertTrue(IdeStandIn.validate(INJECTOR, resource).isEmpty());
		ProblemDiagram shop = (ProblemDiagram) resource.getContents().get(0);
		Node till = shop.getNodes().get(0);
		Node clerk = shop.getNodes().get(1);
		Link sale = shop.getLinks().get(0);
		assertSame(till, sale.getFrom());
		assertSame(clerk, sale.getTo());
		assertSame(till, shop.getHighlight());
		assertEquals("Drawer", till.getSubproblem().getName());
		// Till.Drawer.Lock resolves to Lock, the first node of Till's subproblem.
		assertSame(till.getSubproblem().getNodes().get(0), clerk.getProblemNodeRef().get(0));
		// The subproblem's only link, "Lock interface Tray", starts at that same Lock.
		assertSame(till.getSubproblem().getNodes().get(0), till.getSubproblem().getLinks().get(0).getFrom());
		assertSame(shop, clerk.getProblemRef().get(0));
		// The two phenomena are ring and open, separated by a comma.
		assertEquals(2, sale.getPhenomena().size());
	}

	@Test
	public void undeclaredNameIsReported() throws Exception {
		List<Issue> issues = IdeStandIn.validate(INJECTOR, load("problem Shop Till machine Till interface Clerk\n"));
		// Only the first issue's message is checked.
		assertEquals("Couldn't resolve reference to Node 'Clerk'.", issues.get(0).getMessage());
	}

	@Test
	public void labelsAndIconsOfDiagramsNodesAndLinks() throws Exception {
		ProblemDiagram shop = (ProblemDiagram) load(SHOP).getContents().get(0);
		ILabelProvider labels = INJECTOR.getInstance(ILabelProvider.class);
		// Texts are compared exactly, trailing space included; the description comes before the
		// name in parentheses.
		assertEquals("Machine cash till(Till) ", labels.getText(shop.getNodes().get(0)));
		assertEquals("Biddable (Clerk) ", labels.getText(shop.getNodes().get(1)));
		assertEquals("sale: {Till!ring, Till!open}", labels.getText(shop.getLinks().get(0)));
		// A link with neither description nor phenomena still gets the colon and empty braces.
		assertEquals(": {}", labels.getText(shop.getNodes().get(0).getSubproblem().getLinks().get(0)));
		ILabelProviderImageDescriptorExtension icons = (ILabelProviderImageDescriptorExtension) labels;
		// ProblemExample.icon matches descriptors against files in icons/ relative to the working
		// directory, so these checks need the plug-in folder as that directory.
		assertEquals("Machine.gif", ProblemExample.icon(icons.getImageDescriptor(shop.getNodes().get(0))));
		assertEquals("Interface.gif", ProblemExample.icon(icons.getImageDescriptor(shop.getLinks().get(0))));
		assertEquals("example.gif", ProblemExample.icon(icons.getImageDescriptor(shop)));
	}

	@Test
	public void extensionFactoryCreatesTheBoundClasses() throws Exception {
		// The factory takes the class name as initialization data, and the objects it returns are
		// the language's own implementations.
		assertTrue(ProblemExample.create("org.eclipse.jface.viewers.ILabelProvider") instanceof ProblemLabelProvider);
		assertTrue(ProblemExample.create("org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider") instanceof ProblemQuickfixProvider);
	}
}

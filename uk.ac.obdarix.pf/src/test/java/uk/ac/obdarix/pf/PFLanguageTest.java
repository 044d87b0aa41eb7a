/*
 * Checks the PF language without the IDE. Each test parses text into a resource of a resource set
 * from one shared standalone injector, then looks at the model, the syntax errors, the validator's
 * issues or the serializer's output. Parsing goes through load and validation through validate,
 * both over INJECTOR.
 */
package uk.ac.obdarix.pf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;
import org.junit.Test;

import com.google.inject.Injector;

import uk.ac.obdarix.pf.pF.CompositeField;
import uk.ac.obdarix.pf.pF.RootDiagram;
import uk.ac.obdarix.pf.pF.SimpleField;

public class PFLanguageTest {

	/**
	 * Entry 0 is the root itself: its ObjectType becomes the root's type and its other fields its
	 * composite, so the root has two objects, 1 and 2. Object 1 nests the composite field size,
	 * and object 2, which has no field but ObjectType, has no composite.
	 */
	static final String DOCUMENT = "0@cycle((0 := {ObjectType: \"Diagram\", title: \"Lift\"},\n"
			+ " 1 := {ObjectType: \"Machine\", speed: 3, size: {width: 10, unit: \"cm\"}},\n"
			+ " 2 := {ObjectType: \"Domain\"}))";

	static final Injector INJECTOR = new PFStandaloneSetupGenerated().createInjectorAndDoEMFRegistration();

	static XtextResource load(String text) throws Exception {
		XtextResourceSet resourceSet = INJECTOR.getInstance(XtextResourceSet.class);
		// The .pf extension of the URI selects the resource factory registered for PF; the text
		// comes from the stream, and nothing is read from or written to that URI.
		XtextResource resource = (XtextResource) resourceSet.createResource(URI.createURI("test.pf"));
		resource.load(new ByteArrayInputStream(text.getBytes("UTF-8")), null);
		return resource;
	}

	static List<Issue> validate(XtextResource resource) {
		return INJECTOR.getInstance(IResourceValidator.class).validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
	}

	@Test
	public void parsesDocumentIntoModel() throws Exception {
		XtextResource resource = load(DOCUMENT);
		assertTrue(resource.getErrors().toString(), resource.getErrors().isEmpty());
		RootDiagram root = (RootDiagram) resource.getContents().get(0);
		assertEquals("0", root.getName());
		assertEquals("Diagram", root.getType());
		// Index 0 is title, not ObjectType, because ObjectType is kept as the type rather than as
		// a field; likewise, in object 1, speed is index 0 and size is index 1.
		assertEquals("Lift", ((SimpleField) root.getComposite().getFields().get(0)).getValue());
		assertEquals(2, root.getObjects().size());
		assertEquals("Machine", root.getObjects().get(0).getType());
		CompositeField size = (CompositeField) root.getObjects().get(0).getComposite().getFields().get(1);
		assertEquals("size", size.getName());
		assertEquals("10", ((SimpleField) size.getValue().getFields().get(0)).getValue());
		assertEquals("cm", ((SimpleField) size.getValue().getFields().get(1)).getValue());
		assertEquals(null, root.getObjects().get(1).getComposite());
		assertTrue(validate(resource).isEmpty());
	}

	@Test
	public void brokenDocumentGivesSyntaxErrors() throws Exception {
		// Object 1 lacks the colon after ObjectType.
		XtextResource resource = load("0@cycle((0 := {ObjectType: \"Diagram\"}, 1 := {ObjectType \"Machine\"}))");
		assertFalse(resource.getErrors().isEmpty());
	}

	@Test
	public void serializesChangedModelThroughParseTreeConstructor() throws Exception {
		XtextResource resource = load(DOCUMENT);
		RootDiagram root = (RootDiagram) resource.getContents().get(0);
		((SimpleField) root.getComposite().getFields().get(0)).setValue("Hoist");
		root.getObjects().get(1).setType("Person");
		// The grammar lets a composite object start with ',' field: the constructor writes every field that way.
		String text = INJECTOR.getInstance(ISerializer.class).serialize(root);
		assertEquals("0@cycle((0 := {ObjectType: \"Diagram\", , title: \"Hoist\"},\n"
				+ " 1 := {ObjectType: \"Machine\", , speed: 3 , size: { , width: 10 , unit: \"cm\"}},\n"
				+ " 2 := {ObjectType: \"Person\"}))", text);
		// The serialized text, with its extra commas, parses back without errors.
		assertTrue(load(text).getErrors().isEmpty());
	}

	@Test
	public void duplicateNamesAreReported() throws Exception {
		// Root entry 0 is not among the objects, so only the two objects named 1 clash; the test
		// expects exactly two issues, the first of which names the duplicate.
		XtextResource resource = load("0@cycle((0 := {ObjectType: \"Diagram\"}, 1 := {ObjectType: \"A\"}, 1 := {ObjectType: \"B\"}))");
		List<Issue> issues = validate(resource);
		assertEquals(issues.toString(), 2, issues.size());
		assertTrue(issues.get(0).getMessage(), issues.get(0).getMessage().contains("Duplicate"));
	}
}

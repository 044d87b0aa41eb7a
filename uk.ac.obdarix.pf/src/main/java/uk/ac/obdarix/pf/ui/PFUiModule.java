/*
 * Guice bindings that the PF editor's injector is built from: DefaultUiModule turns the class
 * returned by each bind method into a binding for that method's return type, hands the binder to
 * each configure method, and uses each provide method as a provider. PFPluginTest checks that the
 * started plug-in's injector hands out the label, outline and quick-fix classes bound here.
 */
package uk.ac.obdarix.pf.ui;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.Lexer;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.ui.DefaultUiModule;
import org.eclipse.xtext.ui.editor.outline.actions.IContentOutlineNodeAdapterFactory;
import org.eclipse.xtext.ui.editor.outline.transformer.ISemanticModelTransformer;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider;
import org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider;
import org.eclipse.xtext.ui.shared.Access;

import uk.ac.obdarix.pf.parser.antlr.internal.InternalPFLexer;
import uk.ac.obdarix.pf.ui.labeling.PFDescriptionLabelProvider;
import uk.ac.obdarix.pf.ui.labeling.PFLabelProvider;
import uk.ac.obdarix.pf.ui.outline.PFOutlineNodeAdapterFactory;
import uk.ac.obdarix.pf.ui.outline.PFTransformer;
import uk.ac.obdarix.pf.ui.quickfix.PFQuickfixProvider;

/**
 * Guice bindings for the PF editor.
 */
public class PFUiModule extends DefaultUiModule {

	public PFUiModule(AbstractUIPlugin plugin) {
		super(plugin);
	}

	// DefaultUiModule's editor classes need these, as every Xtext UI module gives them.
	public Provider<IAllContainersState> provideIAllContainersState() {
		// This goes through the shared-state plug-in, so that plug-in must already be running when
		// this is called; PFExample.start calls IdeStandIn.startSharedState before it starts
		// PFActivator.
		return Access.getJavaProjectsState();
	}

	public void configureHighlightingLexer(Binder binder) {
		// The name must match the @Named lexer field of AntlrTokenScanner, which colours the
		// editor's text by the tokens of InternalPFLexer; under any other name that scanner would
		// not be given this lexer.
		binder.bind(Lexer.class).annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING")).to(InternalPFLexer.class);
	}

	public void configureHighlightingTokenDefProvider(Binder binder) {
		// The token-definition provider is bound under the same name as the highlighting lexer, so
		// the two are paired.
		binder.bind(ITokenDefProvider.class).annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING")).to(AntlrTokenDefProvider.class);
	}

	public Class<? extends ILabelProvider> bindILabelProvider() {
		return PFLabelProvider.class;
	}

	public void configureResourceUIServiceLabelProvider(Binder binder) {
		// There are two ILabelProvider bindings: the plain one, which the outline's texts and
		// images come from, and this annotated one for labels of resource descriptions.
		// PFPluginTest expects each key to give its own class.
		binder.bind(ILabelProvider.class).annotatedWith(ResourceServiceDescriptionLabelProvider.class).to(PFDescriptionLabelProvider.class);
	}

	public Class<? extends ISemanticModelTransformer> bindISemanticModelTransformer() {
		return PFTransformer.class;
	}

	public Class<? extends IContentOutlineNodeAdapterFactory> bindIContentOutlineNodeAdapterFactory() {
		return PFOutlineNodeAdapterFactory.class;
	}

	public Class<? extends IssueResolutionProvider> bindIssueResolutionProvider() {
		return PFQuickfixProvider.class;
	}
}

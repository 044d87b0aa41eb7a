/*
 * Binds the Problem language's editor services into Guice on top of Xtext's DefaultUiModule. The
 * module finds bindings by method name: each bind method returns the implementation class for its
 * return type, each provide method returns a provider, and each configure method gets the Binder
 * for bindings that need a name or annotation. Highlighting and content assist each get their own
 * lexer under different name keys. The content-assist context factory, parser and lexer bound at
 * the end work together to compute proposals.
 */
package uk.ac.obdarix.ui;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.builder.builderState.IBuilderState;
import org.eclipse.xtext.builder.builderState.ShadowingResourceDescriptions;
import org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource;
import org.eclipse.xtext.builder.nature.NatureAddingEditorCallback;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.Lexer;
import org.eclipse.xtext.parser.antlr.LexerProvider;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.ui.DefaultUiModule;
import org.eclipse.xtext.ui.editor.DocumentBasedDirtyResource;
import org.eclipse.xtext.ui.editor.FastDamagerRepairer;
import org.eclipse.xtext.ui.editor.IDamagerRepairer;
import org.eclipse.xtext.ui.editor.IXtextEditorCallback;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.FQNPrefixMatcher;
import org.eclipse.xtext.ui.editor.contentassist.IContentProposalProvider;
import org.eclipse.xtext.ui.editor.contentassist.IProposalConflictHelper;
import org.eclipse.xtext.ui.editor.contentassist.PrefixMatcher;
import org.eclipse.xtext.ui.editor.contentassist.antlr.AntlrProposalConflictHelper;
import org.eclipse.xtext.ui.editor.contentassist.antlr.IContentAssistParser;
import org.eclipse.xtext.ui.editor.contentassist.antlr.ParserBasedContentAssistContextFactory;
import org.eclipse.xtext.ui.editor.outline.actions.IContentOutlineNodeAdapterFactory;
import org.eclipse.xtext.ui.editor.outline.transformer.ISemanticModelTransformer;
import org.eclipse.xtext.ui.editor.syntaxcoloring.antlr.AntlrTokenScanner;
import org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider;
import org.eclipse.xtext.ui.shared.Access;

import uk.ac.obdarix.parser.antlr.internal.InternalProblemLexer;
import uk.ac.obdarix.ui.contentassist.ProblemProposalProvider;
import uk.ac.obdarix.ui.contentassist.antlr.ProblemParser;
import uk.ac.obdarix.ui.labeling.ProblemDescriptionLabelProvider;
import uk.ac.obdarix.ui.labeling.ProblemLabelProvider;
import uk.ac.obdarix.ui.outline.ProblemOutlineNodeAdapterFactory;
import uk.ac.obdarix.ui.outline.ProblemTransformer;

@SuppressWarnings("all")
public abstract class AbstractProblemUiModule extends DefaultUiModule {
  
  public AbstractProblemUiModule(final AbstractUIPlugin plugin) {
    super(plugin);
  }
  
  /**
   * Which resources can see each other is taken from the Java-project state held by the shared
   * Xtext injector, so visibility follows the Java projects' build path.
   */
  public Provider<IAllContainersState> provideIAllContainersState() {
    return Access.getJavaProjectsState();
  }
  
  /**
   * Coloring runs the ANTLR token scanner, which lexes with the lexer bound under the HIGHLIGHTING
   * name in configureHighlightingLexer.
   */
  public Class<? extends ITokenScanner> bindITokenScanner() {
    return AntlrTokenScanner.class;
  }
  
  public Class<? extends IProposalConflictHelper> bindIProposalConflictHelper() {
    return AntlrProposalConflictHelper.class;
  }
  
  /**
   * After an edit, the fast damager-repairer re-lexes from the changed region instead of the whole
   * document, using the scanner above.
   */
  public Class<? extends IDamagerRepairer> bindIDamagerRepairer() {
    return FastDamagerRepairer.class;
  }
  
  /**
   * The name string must match exactly the key Xtext looks up; if it differs, Guice has no binding
   * for the highlighting lexer.
   */
  public void configureHighlightingLexer(final Binder binder) {
    binder.<Lexer>bind(Lexer.class).annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING")).to(InternalProblemLexer.class);
  }
  
  /**
   * Token definitions under the same HIGHLIGHTING name let the scanner map the token types from
   * that lexer to their names.
   */
  public void configureHighlightingTokenDefProvider(final Binder binder) {
    binder.<ITokenDefProvider>bind(ITokenDefProvider.class).annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING")).to(AntlrTokenDefProvider.class);
  }
  
  /**
   * Qualified-name matching lets a typed prefix match a later segment of a dotted name as well as
   * its start.
   */
  public Class<? extends PrefixMatcher> bindPrefixMatcher() {
    return FQNPrefixMatcher.class;
  }
  
  /**
   * The builder scope shadows the persisted index with descriptions of resources being built, so
   * references resolve against the newest state during a build.
   */
  public void configureIResourceDescriptionsBuilderScope(final Binder binder) {
    binder.<IResourceDescriptions>bind(IResourceDescriptions.class).annotatedWith(Names.named("org.eclipse.xtext.scoping.namespaces.DefaultGlobalScopeProvider.BUILDER_SCOPE")).to(ShadowingResourceDescriptions.class);
  }
  
  public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
    return NatureAddingEditorCallback.class;
  }
  
  public void configureIResourceDescriptionsPersisted(final Binder binder) {
    binder.<IResourceDescriptions>bind(IResourceDescriptions.class).annotatedWith(Names.named("org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource.PERSISTED_DESCRIPTIONS")).to(IBuilderState.class);
  }
  
  public Class<? extends DocumentBasedDirtyResource> bindDocumentBasedDirtyResource() {
    return PersistentDataAwareDirtyResource.class;
  }
  
  /**
   * ProblemLabelProvider labels model elements, while the annotated binding in
   * configureResourceUIServiceLabelProvider labels indexed resource descriptions.
   */
  public Class<? extends ILabelProvider> bindILabelProvider() {
    return ProblemLabelProvider.class;
  }
  
  public void configureResourceUIServiceLabelProvider(final Binder binder) {
    binder.<ILabelProvider>bind(ILabelProvider.class).annotatedWith(ResourceServiceDescriptionLabelProvider.class).to(ProblemDescriptionLabelProvider.class);
  }
  
  public Class<? extends ISemanticModelTransformer> bindISemanticModelTransformer() {
    return ProblemTransformer.class;
  }
  
  public Class<? extends IContentOutlineNodeAdapterFactory> bindIContentOutlineNodeAdapterFactory() {
    return ProblemOutlineNodeAdapterFactory.class;
  }
  
  public Class<? extends IContentProposalProvider> bindIContentProposalProvider() {
    return ProblemProposalProvider.class;
  }
  
  /**
   * The factory reparses the text before the cursor with the content-assist parser bound next, to
   * learn which grammar elements may follow; each element is then routed to the proposal provider.
   */
  public Class<? extends ContentAssistContext.Factory> bindContentAssistContext$Factory() {
    return ParserBasedContentAssistContextFactory.class;
  }
  
  public Class<? extends IContentAssistParser> bindIContentAssistParser() {
    return ProblemParser.class;
  }
  
  /**
   * This is the content-assist lexer from the ui contentassist package, not the parser lexer of
   * the same simple name used for highlighting; LexerProvider.create yields a provider that builds
   * a new instance per request.
   */
  public void configureContentAssistLexerProvider(final Binder binder) {
    binder.<uk.ac.obdarix.ui.contentassist.antlr.internal.InternalProblemLexer>bind(uk.ac.obdarix.ui.contentassist.antlr.internal.InternalProblemLexer.class).toProvider(LexerProvider.create(uk.ac.obdarix.ui.contentassist.antlr.internal.InternalProblemLexer.class));
  }
  
  /**
   * Binding under the CONTENT_ASSIST name lets the content-assist parser find this lexer; like the
   * highlighting key, the string must match exactly.
   */
  public void configureContentAssistLexer(final Binder binder) {
    binder.<org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer>bind(org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.class).annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.CONTENT_ASSIST")).to(uk.ac.obdarix.ui.contentassist.antlr.internal.InternalProblemLexer.class);
  }
}

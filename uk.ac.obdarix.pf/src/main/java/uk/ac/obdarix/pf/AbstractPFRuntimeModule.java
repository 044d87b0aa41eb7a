/*
 * Configures, through Guice, the Xtext runtime services for the language named
 * "uk.ac.obdarix.pf.PF" with the "pf" file extension. DefaultRuntimeModule reads methods by their
 * prefix: each bind method's returned class becomes the implementation of the named type, each
 * provide method becomes a provider, and each configure method is called with the Binder. Text
 * passes from the lexer to the parser, then through scoping and validation, and the parse-tree
 * constructor writes models back out.
 */
package uk.ac.obdarix.pf;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import org.eclipse.xtext.Constants;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.naming.DefaultDeclarativeQualifiedNameProvider;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.parser.IParser;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.Lexer;
import org.eclipse.xtext.parser.antlr.LexerBindings;
import org.eclipse.xtext.parser.antlr.LexerProvider;
import org.eclipse.xtext.parsetree.reconstr.IParseTreeConstructor;
import org.eclipse.xtext.resource.IContainer;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.resource.containers.ResourceSetBasedAllContainersStateProvider;
import org.eclipse.xtext.resource.containers.StateBasedContainerManager;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;
import org.eclipse.xtext.scoping.impl.SimpleLocalScopeProvider;
import org.eclipse.xtext.service.DefaultRuntimeModule;
import org.eclipse.xtext.service.SingletonBinding;

import uk.ac.obdarix.pf.parser.antlr.PFAntlrTokenFileProvider;
import uk.ac.obdarix.pf.parser.antlr.PFParser;
import uk.ac.obdarix.pf.parser.antlr.internal.InternalPFLexer;
import uk.ac.obdarix.pf.parseTreeConstruction.PFParsetreeConstructor;
import uk.ac.obdarix.pf.scoping.PFScopeProvider;
import uk.ac.obdarix.pf.services.PFGrammarAccess;
import uk.ac.obdarix.pf.validation.PFJavaValidator;

/**
 * Manual modifications go to {@link PFRuntimeModule}.
 */
@SuppressWarnings("deprecation")
public abstract class AbstractPFRuntimeModule extends DefaultRuntimeModule {

	public void configureLanguageName(Binder binder) {
		// Other Xtext services inject this string by the LANGUAGE_NAME key, so it must stay in
		// step with the registered language name.
		binder.bind(String.class).annotatedWith(Names.named(Constants.LANGUAGE_NAME)).toInstance("uk.ac.obdarix.pf.PF");
	}

	public void configureFileExtensions(Binder binder) {
		binder.bind(String.class).annotatedWith(Names.named(Constants.FILE_EXTENSIONS)).toInstance("pf");
	}

	public ClassLoader bindClassLoaderToInstance() {
		// getClass() returns the runtime class, so a subclass module hands out its own class
		// loader rather than this class's.
		return getClass().getClassLoader();
	}

	public Class<? extends IGrammarAccess> bindIGrammarAccess() {
		return PFGrammarAccess.class;
	}

	public Class<? extends IParser> bindIParser() {
		return PFParser.class;
	}

	public Class<? extends IAntlrTokenFileProvider> bindIAntlrTokenFileProvider() {
		return PFAntlrTokenFileProvider.class;
	}

	public Class<? extends Lexer> bindLexer() {
		// The plain Lexer binding and the named runtime binding below both point at the same
		// generated lexer class.
		return InternalPFLexer.class;
	}

	public Provider<InternalPFLexer> provideInternalPFLexer() {
		// Supplies InternalPFLexer instances through LexerProvider instead of a plain class
		// binding.
		return LexerProvider.create(InternalPFLexer.class);
	}

	public void configureRuntimeLexer(Binder binder) {
		// The RUNTIME name lets this binding sit beside the unnamed Lexer binding without a Guice
		// conflict.
		binder.bind(Lexer.class).annotatedWith(Names.named(LexerBindings.RUNTIME)).to(InternalPFLexer.class);
	}

	public Class<? extends ITokenDefProvider> bindITokenDefProvider() {
		// AntlrTokenDefProvider reads token names from the file that PFAntlrTokenFileProvider
		// supplies, so the two must match the same grammar.
		return AntlrTokenDefProvider.class;
	}

	// The serializer that DefaultRuntimeModule binds writes through this constructor.
	public Class<? extends IParseTreeConstructor> bindIParseTreeConstructor() {
		return PFParsetreeConstructor.class;
	}

	// Created eagerly, so that it registers itself for PFPackage.
	@SingletonBinding(eager = true)
	public Class<? extends PFJavaValidator> bindPFJavaValidator() {
		return PFJavaValidator.class;
	}

	public Class<? extends IScopeProvider> bindIScopeProvider() {
		// PFScopeProvider is declarative; references it has no method for go to the named delegate
		// bound below.
		return PFScopeProvider.class;
	}

	public void configureIScopeProviderDelegate(Binder binder) {
		// The NAMED_DELEGATE annotation keeps this second IScopeProvider binding apart from the
		// unannotated one above.
		binder.bind(IScopeProvider.class).annotatedWith(Names.named(AbstractDeclarativeScopeProvider.NAMED_DELEGATE)).to(SimpleLocalScopeProvider.class);
	}

	// Names are qualified by their containers, so fields of different nodes may share a name.
	public Class<? extends IQualifiedNameProvider> bindIQualifiedNameProvider() {
		return DefaultDeclarativeQualifiedNameProvider.class;
	}

	public Class<? extends IContainer.Manager> bindIContainer$Manager() {
		// The visible containers come from the state that the provider below computes.
		return StateBasedContainerManager.class;
	}

	public Class<? extends IAllContainersState.Provider> bindIAllContainersState$Provider() {
		// Container state is derived from the resource set, so visibility follows what is loaded
		// in that set.
		return ResourceSetBasedAllContainersStateProvider.class;
	}
}

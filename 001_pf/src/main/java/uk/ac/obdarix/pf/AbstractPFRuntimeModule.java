package uk.ac.obdarix.pf;

import com.google.inject.Provider;

import org.eclipse.xtext.parser.antlr.LexerProvider;
import org.eclipse.xtext.scoping.IScopeProvider;

/**
 * Manual modifications go to {@link PFRuntimeModule}.
 */
@SuppressWarnings("deprecation")
public abstract class AbstractPFRuntimeModule extends DefaultRuntimeModuleBase {
}

/*
 * Lets plugin.xml create executable extensions through the Problem language's Guice injector, so
 * extension classes get their dependencies injected; both the bundle and the injector come from
 * the activator singleton.
 */
package uk.ac.obdarix.ui;

import com.google.inject.Injector;

import org.eclipse.xtext.ui.guice.AbstractGuiceAwareExecutableExtensionFactory;
import org.osgi.framework.Bundle;

import uk.ac.obdarix.ui.internal.ProblemActivator;

@SuppressWarnings("all")
public class ProblemExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {
  
  @Override
  protected Bundle getBundle() {
    return ProblemActivator.getInstance().getBundle();
  }
  
  @Override
  protected Injector getInjector() {
    // The language name must match the key under which the activator created the injector.
    return ProblemActivator.getInstance().getInjector("uk.ac.obdarix.Problem");
  }
}

package uk.ac.obdarix.ui.internal;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.util.Modules;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.ui.shared.SharedStateModule;
import org.osgi.framework.BundleContext;

import uk.ac.obdarix.ProblemRuntimeModule;
import uk.ac.obdarix.ui.ProblemUiModule;

public class ProblemActivator extends AbstractUIPlugin {

	private Map<String, Injector> injectors = new HashMap<String, Injector>();

	/**
	 * Returns null for any name other than "uk.ac.obdarix.Problem", or if start failed.
	 */
	public Injector getInjector(String languageName) {
		return injectors.get(languageName);
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds, so getInstance returns null until then.
		INSTANCE = this;
		try {
			// runtime module, overridden by the ui module, overridden by the shared state module
			injectors.put("uk.ac.obdarix.Problem", Guice.createInjector(Modules.override( //
					Modules.override(getRuntimeModule("uk.ac.obdarix.Problem")) //
							.with(getUiModule("uk.ac.obdarix.Problem"))) //
					.with(getSharedStateModule())));
		} catch (Exception e) {
			Logger.getLogger(getClass()).error(e.getMessage(), e);
			// Logged here, then rethrown so the bundle fails to start instead of running without
			// an injector.
			throw e;
		}
	}

	private static ProblemActivator INSTANCE;

	public static ProblemActivator getInstance() {
		return INSTANCE;
	}

	/**
	 * Creates the runtime module for the given grammar name.
	 */
	protected Module getRuntimeModule(String grammar) {
		if ("uk.ac.obdarix.Problem".equals(grammar)) {
			return new ProblemRuntimeModule();
		}
		// Only "uk.ac.obdarix.Problem" is known; any other grammar name throws.
		throw new IllegalArgumentException(grammar);
	}

	/**
	 * Creates the ui module for the given grammar name.
	 */
	protected Module getUiModule(String grammar) {
		if ("uk.ac.obdarix.Problem".equals(grammar)) {
			return new ProblemUiModule(this);
		}
		throw new IllegalArgumentException(grammar);
	}

	/**
	 * Creates the shared state module for this activator.
	 */
	protected Module getSharedStateModule() {
		return new SharedStateModule();
	}
}

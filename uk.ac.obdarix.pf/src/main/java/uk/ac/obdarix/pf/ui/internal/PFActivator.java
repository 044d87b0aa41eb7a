package uk.ac.obdarix.pf.ui.internal;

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

import uk.ac.obdarix.pf.PFRuntimeModule;
import uk.ac.obdarix.pf.ui.PFUiModule;

public class PFActivator extends AbstractUIPlugin {
	private Map<String, Injector> injectors = new HashMap<String, Injector>();

	/**
	 * Returns null for any name other than "uk.ac.obdarix.pf.PF", and also before start has run or
	 * after it failed.
	 */
	public Injector getInjector(String language) {
		return injectors.get(language);
	}

	private static PFActivator INSTANCE;

	public PFActivator() {}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before the injector is built, so getInstance returns this plugin even if that build
		// fails.
		INSTANCE = this;
		try {
			// Runtime bindings, overridden by UI bindings, overridden by shared state bindings
			injectors.put("uk.ac.obdarix.pf.PF", Guice.createInjector(Modules.override(Modules.override(getRuntimeModule("uk.ac.obdarix.pf.PF")).with(getUiModule("uk.ac.obdarix.pf.PF"))).with(getSharedStateModule())));
		}
		catch (Exception e) {
			Logger.getLogger(getClass()).error(e.getMessage(), e);
			// Logged here, then rethrown so that the bundle start fails.
			throw e;
		}
	}
	
	public static PFActivator getInstance() {
		return INSTANCE;
	}
	
	protected Module getRuntimeModule(String grammar) {
		// Convenience based method for using binding from the runtime plugin
		if ("uk.ac.obdarix.pf.PF".equals(grammar)) {
			return new PFRuntimeModule();
		}
		// Any other grammar name is rejected; start only ever passes the one above.
		throw new IllegalArgumentException(grammar);
	}
	
	protected Module getUiModule(String grammar) {
		// Convenience based method for using binding from the ui plugin
		if ("uk.ac.obdarix.pf.PF".equals(grammar)) {
			return new PFUiModule(this);
		}
		throw new IllegalArgumentException(grammar);
	}
	
	protected Module getSharedStateModule() {
		return new SharedStateModule();
	}
}

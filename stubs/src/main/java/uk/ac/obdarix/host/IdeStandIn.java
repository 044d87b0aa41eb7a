package uk.ac.obdarix.host;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.xtext.resource.IResourceDescription;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.resource.containers.ResourceSetBasedAllContainersState;
import org.eclipse.xtext.resource.impl.ResourceDescriptionsData;
import org.eclipse.xtext.ui.resource.IStorage2UriMapper;
import org.eclipse.xtext.ui.shared.contribution.ISharedStateContributionRegistry;
import org.eclipse.xtext.ui.shared.contribution.SharedStateContribution;
import org.eclipse.xtext.ui.shared.internal.Activator;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.Provider;
import com.google.inject.util.Providers;

/**
 * Stand-in for the parts of the Eclipse IDE that load a plug-in, which no registry serves: the OSGi bundle and
 * context that an activator is started with, an empty workspace (no projects, nothing indexed, UTF-8), the
 * shared-state plug-in of Xtext's UI over it, and dialog settings in memory.
 */
public class IdeStandIn {

	/**
	 * Answers every call with nothing: null, false, 0, or an empty collection.
	 */
	public static <T> T nothing(Class<T> type) {
		return type.cast(proxy(type, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				return nothing(proxy, method, args);
			}
		}));
	}

	/**
	 * The workspace of the shared-state module: it holds no projects, and its default charset is UTF-8.
	 */
	public static Module workspace() {
		final IWorkspaceRoot root = (IWorkspaceRoot) proxy(IWorkspaceRoot.class, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				return method.getName().equals("getDefaultCharset") ? "UTF-8" : nothing(proxy, method, args);
			}
		});
		final IWorkspace workspace = (IWorkspace) proxy(IWorkspace.class, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				return method.getName().equals("getRoot") ? root : nothing(proxy, method, args);
			}
		});
		return new AbstractModule() {
			@Override
			protected void configure() {
				bind(IWorkspace.class).toInstance(workspace);
			}
		};
	}

	/**
	 * Dialog settings that live in memory: the IDE keeps them in the workspace's state area.
	 */
	public static IDialogSettings dialogSettings() {
		return new DialogSettings("Workbench");
	}

	/**
	 * A bundle context whose bundle has the given name and finds its entries (icons/...) below the given folder;
	 * every other question gets no answer (null, false or 0).
	 */
	public static BundleContext context(final String symbolicName, final File folder) {
		final Object[] context = new Object[1];
		final Bundle bundle = (Bundle) proxy(Bundle.class, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				if (method.getName().equals("getSymbolicName"))
					return symbolicName;
				if (method.getName().equals("getBundleContext"))
					return context[0];
				if (method.getName().equals("getEntry")) {
					File file = new File(folder, (String) args[0]);
					return file.exists() ? file.toURI().toURL() : null;
				}
				return nothing(proxy, method, args);
			}
		});
		context[0] = proxy(BundleContext.class, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				return method.getName().equals("getBundle") ? bundle : nothing(proxy, method, args);
			}
		});
		return (BundleContext) context[0];
	}

	private static Object proxy(Class<?> type, InvocationHandler handler) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
	}

	private static Object nothing(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("equals"))
			return proxy == args[0];
		if (method.getName().equals("hashCode"))
			return System.identityHashCode(proxy);
		if (method.getName().equals("toString"))
			return "stand-in " + method.getDeclaringClass().getSimpleName();
		if (method.getReturnType() == boolean.class)
			return false;
		if (method.getReturnType() == int.class || method.getReturnType() == long.class)
			return 0;
		if (method.getReturnType().isAssignableFrom(ImmutableList.class))
			return ImmutableList.of();
		if (method.getReturnType().isAssignableFrom(ImmutableSet.class))
			return ImmutableSet.of();
		if (method.getReturnType().isAssignableFrom(ImmutableMap.class))
			return ImmutableMap.of();
		return null;
	}

	/**
	 * Starts the shared-state plug-in, whose injector the editors' modules reach through Access.
	 */
	public static void startSharedState() throws Exception {
		if (Activator.getDefault() == null)
			new SharedState().start(context(Activator.PLUGIN_ID, new File(".")));
	}

	static class SharedState extends Activator {
		private Injector injector;

		@Override
		protected void initializeInjector(BundleContext context) {
			injector = Guice.createInjector(new AbstractModule() {
				@Override
				protected void configure() {
					bind(ISharedStateContributionRegistry.class).to(EmptyWorkspace.class);
					bind(IResourceDescriptions.class).toInstance(new ResourceDescriptionsData(Collections.<IResourceDescription> emptyList()));
					bind(IStorage2UriMapper.class).toInstance(nothing(IStorage2UriMapper.class));
				}
			});
			injector.injectMembers(this);
		}

		@Override
		public Injector getInjector() {
			return injector;
		}
	}

	/**
	 * Contributes no shared state but the containers of a workspace without projects.
	 */
	static class EmptyWorkspace implements ISharedStateContributionRegistry {
		private final ResourceSetBasedAllContainersState noProjects = new ResourceSetBasedAllContainersState();
		{
			noProjects.configure(Collections.<String> emptyList(), ArrayListMultimap.<String, URI> create());
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> Provider<? extends T> getLazySingleContributedInstance(Class<T> type) {
			if (!IAllContainersState.class.isAssignableFrom(type))
				throw new IllegalStateException("Missing contribution for type: " + type.getName());
			return (Provider<? extends T>) Providers.of(noProjects);
		}

		@Override
		public <T> T getSingleContributedInstance(Class<T> type) {
			return getLazySingleContributedInstance(type).get();
		}

		@Override
		public <T> ImmutableList<? extends T> getContributedInstances(Class<T> type) {
			return ImmutableList.of();
		}

		@Override
		public <T> ImmutableList<? extends Provider<? extends T>> getLazyContributedInstances(Class<T> type) {
			return ImmutableList.of();
		}

		@Override
		public ImmutableList<? extends SharedStateContribution> getContributions() {
			return ImmutableList.of();
		}

	}
}

package uk.ac.obdarix.host;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.xtext.resource.IResourceDescription;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.resource.containers.ResourceSetBasedAllContainersState;
import org.eclipse.xtext.resource.impl.ResourceDescriptionsData;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.resource.IStorage2UriMapper;
import org.eclipse.xtext.ui.shared.contribution.ISharedStateContributionRegistry;
import org.eclipse.xtext.ui.shared.contribution.SharedStateContribution;
import org.eclipse.xtext.ui.shared.internal.Activator;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;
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
 * context that an activator is started with (its bundle loads classes from the class path), an empty workspace
 * (no projects, nothing indexed, UTF-8) with files that know only their location, the shared-state plug-in of
 * Xtext's UI over it, dialog settings in memory, and an editor: its loading and validating of a file, its
 * document and its text viewer.
 */
public class IdeStandIn {

	/**
	 * Answers every call with nothing: null, false, 0, or an empty collection.
	 */
	private static <T> T nothing(Class<T> type) {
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
	 * A file of the workspace, as a selection in the IDE hands it to an action: it knows where it lies.
	 */
	public static IFile file(final File file) {
		return (IFile) proxy(IFile.class, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				return method.getName().equals("getLocation") ? new Path(file.getAbsolutePath()) : nothing(proxy, method, args);
			}
		});
	}

	/**
	 * Loads a document's text as the editor does: into a resource of the language's resource set.
	 */
	public static XtextResource load(Injector injector, String path, String text) throws IOException {
		XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
		XtextResource resource = (XtextResource) resourceSet.createResource(URI.createFileURI(new File(path).getAbsolutePath()));
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		return resource;
	}

	public static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * The syntax, linking and validation issues that the editor marks.
	 */
	public static List<Issue> validate(Injector injector, XtextResource resource) {
		return injector.getInstance(IResourceValidator.class).validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
	}

	/**
	 * The editor's document over a loaded resource.
	 */
	public static XtextDocument document(Injector injector, XtextResource resource) {
		XtextDocument document = injector.getInstance(XtextDocument.class);
		document.set(resource.getParseResult().getRootNode().getText());
		document.setInput(resource);
		return document;
	}

	/**
	 * The editor's text viewer, as content assist sees it: it shows the document, with the cursor at the offset.
	 */
	public static ITextViewer viewer(final IDocument document, final int offset) {
		final ISelectionProvider selection = (ISelectionProvider) proxy(ISelectionProvider.class, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				return method.getName().equals("getSelection") ? new TextSelection(document, offset, 0) : nothing(proxy, method, args);
			}
		});
		return (ITextViewer) proxy(ITextViewer.class, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				if (method.getName().equals("getDocument"))
					return document;
				return method.getName().equals("getSelectionProvider") ? selection : nothing(proxy, method, args);
			}
		});
	}

	/**
	 * Dialog settings that live in memory: the IDE keeps them in the workspace's state area.
	 */
	public static IDialogSettings dialogSettings() {
		return new DialogSettings("Workbench");
	}

	/**
	 * A bundle context whose bundle has the given name and finds its entries (icons/...) below the given folder;
	 * every other question gets no answer.
	 */
	public static BundleContext context(final String symbolicName, File folder) {
		final File root = folder.getAbsoluteFile().toPath().normalize().toFile();
		final Object[] context = new Object[1];
		final Bundle bundle = (Bundle) proxy(Bundle.class, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				if (method.getName().equals("getSymbolicName"))
					return symbolicName;
				if (method.getName().equals("getBundleContext"))
					return context[0];
				if (method.getName().equals("loadClass"))
					return Class.forName((String) args[0]);
				if (method.getName().equals("getEntry")) {
					File file = new File(root, (String) args[0]);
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
		if (method.getReturnType() == int.class)
			return 0;
		if (method.getReturnType() == long.class)
			return 0L;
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

package edu.toronto.cs.openome.core.action;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Stand-in for an action of another modelling tool that no registry serves: run on model files selected in the
 * IDE, it loads each with EMF (through the resource factory registered for its extension) and saves its content as
 * XMI beside it, under the same name with the given extension. The second argument is a suffix put after the file's
 * name and before that extension ("" adds nothing).
 */
public class ConvertAction implements IObjectActionDelegate {

	private static final Logger LOG = Logger.getLogger(ConvertAction.class);

	private final String extension;

	private final String suffix;

	private ISelection selection;

	public ConvertAction(String extension, String suffix) {
		this.extension = extension;
		this.suffix = suffix;
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
	}

	@Override
	public void run(IAction action) {
		if (!(selection instanceof IStructuredSelection))
			return;
		for (Object selected : ((IStructuredSelection) selection).toList()) {
			if (selected instanceof IFile) {
				try {
					convert((IFile) selected);
				} catch (IOException | RuntimeException e) {
					LOG.error("Could not convert " + ((IFile) selected).getLocation() + ": " + e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Where the content of the file is saved.
	 */
	public File target(IFile file) {
		String name = file.getLocation().removeFileExtension().lastSegment();
		return file.getLocation().removeLastSegments(1).append(name + suffix + extension).toFile();
	}

	void convert(IFile file) throws IOException {
		ResourceSet resourceSet = new ResourceSetImpl();
		Resource model = resourceSet.getResource(URI.createFileURI(file.getLocation().toOSString()), true);
		EcoreUtil.resolveAll(resourceSet);
		if (!model.getErrors().isEmpty())
			throw new IOException(model.getErrors().get(0).getMessage());
		Resource xmi = new XMIResourceImpl(URI.createFileURI(target(file).getAbsolutePath()));
		xmi.getContents().addAll(EcoreUtil.copyAll(model.getContents()));
		xmi.save(Collections.emptyMap());
	}
}

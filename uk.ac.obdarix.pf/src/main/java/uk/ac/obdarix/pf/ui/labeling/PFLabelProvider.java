/*
 * Supplies EObject labels through the default Xtext behaviour, adding no label rules of its own.
 */
package uk.ac.obdarix.pf.ui.labeling;

import com.google.inject.Inject;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

/**
 * Provides labels for a EObjects.
 */
public class PFLabelProvider extends DefaultEObjectLabelProvider {

	/**
	 * Guice supplies the EMF label provider that is handed on as the delegate.
	 */
	@Inject
	public PFLabelProvider(AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}

}

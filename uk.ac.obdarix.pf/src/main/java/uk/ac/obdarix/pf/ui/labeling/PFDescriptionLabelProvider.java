package uk.ac.obdarix.pf.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

/**
 * Provides labels for IEObjectDescriptions and IResourceDescriptions.
 */
public class PFDescriptionLabelProvider extends DefaultDescriptionLabelProvider {

}

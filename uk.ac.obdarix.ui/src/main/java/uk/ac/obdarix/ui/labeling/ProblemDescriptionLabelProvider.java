package uk.ac.obdarix.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

/**
 * Provides labels for object descriptions.
 */
public class ProblemDescriptionLabelProvider extends DefaultDescriptionLabelProvider {
}

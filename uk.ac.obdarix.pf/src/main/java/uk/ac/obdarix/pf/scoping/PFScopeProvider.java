package uk.ac.obdarix.pf.scoping;

import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;

/**
 * This class contains custom scoping description.
 */
@SuppressWarnings("all")
public class PFScopeProvider extends AbstractDeclarativeScopeProvider {
}

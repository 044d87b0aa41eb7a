package uk.ac.obdarix.pf.validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.validation.AbstractDeclarativeValidator;
import org.eclipse.xtext.validation.ComposedChecks;
import org.eclipse.xtext.validation.ImportUriValidator;
import org.eclipse.xtext.validation.NamesAreUniqueValidator;

import uk.ac.obdarix.pf.pF.PFPackage;

/**
 * Base validator for the PF language: validates against the PF package and
 * composes the import URI and unique names checks.
 */
@ComposedChecks(validators = { ImportUriValidator.class, NamesAreUniqueValidator.class })
@SuppressWarnings("all")
public class AbstractPFJavaValidator extends AbstractDeclarativeValidator {
  // The declarative validator checks only objects of the EPackages this method returns, so PF
  // model elements are validated only because PFPackage is listed.
  protected List<EPackage> getEPackages() {
    // A new list is built on every call.
    List<EPackage> result = new ArrayList<EPackage>();
    result.add(PFPackage.eINSTANCE);
    return result;
  }
}

package uk.ac.obdarix.pf.validation;

/**
 * Custom validation rules. 
 */
public class PFJavaValidator extends AbstractPFJavaValidator {
}

package org.eclipse.xtext.ui.editor;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.xtext.ui.editor.syntaxcoloring.ITextAttributeProvider;

import com.google.inject.Inject;

/**
 * Stand-in for an older Xtext UI class that no registry serves: JFace's DefaultDamagerRepairer over the bound
 * ITokenScanner, whose tokens carry style ids; the bound ITextAttributeProvider gives each id its colours and font.
 */
public class FastDamagerRepairer extends DefaultDamagerRepairer implements IDamagerRepairer {

	private final ITextAttributeProvider attributes;

	@Inject
	public FastDamagerRepairer(ITokenScanner scanner, ITextAttributeProvider attributes) {
		super(scanner);
		this.attributes = attributes;
	}

	@Override
	protected TextAttribute getTokenTextAttribute(IToken token) {
		return token.getData() instanceof String ? attributes.getAttribute((String) token.getData()) : super.getTokenTextAttribute(token);
	}
}

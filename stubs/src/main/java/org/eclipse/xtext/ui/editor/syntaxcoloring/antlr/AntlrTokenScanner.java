package org.eclipse.xtext.ui.editor.syntaxcoloring.antlr;

import java.util.Iterator;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonToken;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.xtext.parser.antlr.Lexer;
import org.eclipse.xtext.ui.editor.syntaxcoloring.AbstractAntlrTokenToAttributeIdMapper;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.name.Named;

/**
 * Stand-in for an older Xtext UI class that no registry serves: scans a range of a document with the lexer bound
 * for highlighting; each token's data is its style id, which the bound AbstractAntlrTokenToAttributeIdMapper gives
 * for the token's type.
 */
public class AntlrTokenScanner implements ITokenScanner {

	@Inject
	@Named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING")
	private Provider<Lexer> lexer;

	@Inject
	private AbstractAntlrTokenToAttributeIdMapper styles;

	private Iterator<CommonToken> tokens;

	private CommonToken current;

	private int rangeOffset;

	@Override
	public void setRange(IDocument document, int offset, int length) {
		Lexer scanner = lexer.get();
		try {
			scanner.setCharStream(new ANTLRStringStream(document.get(offset, length)));
		} catch (BadLocationException e) {
			throw new IllegalArgumentException(e);
		}
		List<CommonToken> scanned = Lists.newArrayList();
		for (CommonToken token = (CommonToken) scanner.nextToken(); token.getType() != org.antlr.runtime.Token.EOF; token = (CommonToken) scanner.nextToken())
			scanned.add(token);
		tokens = scanned.iterator();
		rangeOffset = offset;
	}

	@Override
	public IToken nextToken() {
		if (!tokens.hasNext())
			return Token.EOF;
		current = tokens.next();
		return new Token(styles.getId(current.getType()));
	}

	@Override
	public int getTokenOffset() {
		return rangeOffset + current.getStartIndex();
	}

	@Override
	public int getTokenLength() {
		return current.getStopIndex() - current.getStartIndex() + 1;
	}
}

/*
 * Adds hand-written bindings on top of the generated ones in AbstractProblemUiModule, covering
 * semantic highlighting and quick fixes.
 */
package uk.ac.obdarix.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider;
import org.eclipse.xtext.ui.editor.syntaxcoloring.ISemanticHighlightingCalculator;

import uk.ac.obdarix.ui.quickfix.ProblemQuickfixProvider;

/**
 * Use this class to register components to be used within the IDE.
 */
@SuppressWarnings("all")
public class ProblemUiModule extends AbstractProblemUiModule {
  
  public ProblemUiModule(final AbstractUIPlugin plugin) {
    super(plugin);
  }
  
  /**
   * The calculator lives in this package and colors text based on the parsed model, beyond what
   * the lexer alone can color.
   */
  public Class<? extends ISemanticHighlightingCalculator> bindSemanticHighlightingCalculator() {
    return ProblemSemanticHighlightingCalculator.class;
  }
  
  /**
   * Quick fixes offered for issues are looked up on ProblemQuickfixProvider.
   */
  public Class<? extends IssueResolutionProvider> bindIssueResolutionProvider() {
    return ProblemQuickfixProvider.class;
  }
}

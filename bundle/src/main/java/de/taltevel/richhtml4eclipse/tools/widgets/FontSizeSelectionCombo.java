/*
 * Reuses the font combo with FONTSIZE and seven point sizes; the chosen item's text, such as 12pt,
 * goes unchanged as the FontSize command's value.
 */
package de.taltevel.richhtml4eclipse.tools.widgets;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.swt.widgets.Composite;

/**
 * Gives the chosen font size to the selected text.
 */
public class FontSizeSelectionCombo extends FontSelectionCombo {

	public FontSizeSelectionCombo(Composite parent, int style, IJavaScriptExecutor browser) {
		super(parent, style, browser, MCE_Command.FONTSIZE, "8pt", "10pt", "12pt", "14pt", "18pt", "24pt", "36pt");
	}
}

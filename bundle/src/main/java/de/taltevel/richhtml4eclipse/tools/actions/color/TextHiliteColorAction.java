package de.taltevel.richhtml4eclipse.tools.actions.color;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.swt.widgets.ToolBar;

/**
 * Like the text colour, for the background of the selected text.
 */
public class TextHiliteColorAction extends TextColorAction {

	/**
	 * Same swatches and popup as the text colour; only the label, icon and command differ.
	 */
	public TextHiliteColorAction(final IJavaScriptExecutor browser, ToolBar toolBar) {
		super("Highlight Color", "backcolor.gif", browser, toolBar, MCE_Command.HILITECOLOR);
	}
}

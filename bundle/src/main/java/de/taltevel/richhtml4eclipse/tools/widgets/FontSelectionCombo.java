package de.taltevel.richhtml4eclipse.tools.widgets;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;
import de.taltevel.richhtml4eclipse.widgets.JavaScriptCommands;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Gives the chosen font family to the selected text.
 */
public class FontSelectionCombo extends Combo {

	public FontSelectionCombo(Composite parent, int style, IJavaScriptExecutor browser) {
		// Each item's text is passed as the value of the FONTNAME command.
		this(parent, style, browser, MCE_Command.FONTNAME, "Arial", "Courier New", "Georgia", "Tahoma",
				"Times New Roman", "Verdana");
	}

	/**
	 * A read-only combo of the items that runs the command with the chosen one.
	 */
	protected FontSelectionCombo(Composite parent, int style, IJavaScriptExecutor browser, MCE_Command command,
			String... items) {
		// READ_ONLY is always added, so the user can only pick one of the listed items.
		super(parent, style | SWT.READ_ONLY);
		this.setItems(items);
		// The text is read when the selection arrives, so it is the item just chosen.
		this.addListener(SWT.Selection, e -> browser.execute(JavaScriptCommands.EXEC_COMMAND(command, this.getText())));
	}

	/**
	 * SWT forbids subclasses of its widgets unless this is overridden.
	 */
	@Override
	protected void checkSubclass() {
	}
}

/*
 * Opens a tool-style shell of eight colour swatches under the tool bar; a click sends the action's
 * command with the swatch's hex colour to the editor. The command comes from the constructor, so a
 * subclass reuses the popup for another colour command. It is built with NONE, so it registers no
 * editor listener and handleEvent stays empty.
 */
package de.taltevel.richhtml4eclipse.tools.actions.color;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;
import de.taltevel.richhtml4eclipse.widgets.JavaScriptCommands;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;

/**
 * Offers a row of colours below the tool bar; a click on one gives it to the selected text.
 */
public class TextColorAction extends RH4E_Action {

	/**
	 * Colours packed as 0xRRGGBB.
	 */
	private static final int[] COLORS = { 0x000000, 0x808080, 0xff0000, 0xff9900, 0xffff00, 0x00ff00, 0x0000ff,
			0xffffff };

	private final ToolBar toolBar;

	public TextColorAction(final IJavaScriptExecutor browser, ToolBar toolBar) {
		this("Text Color", "forecolor.gif", browser, toolBar, MCE_Command.FORECOLOR);
	}

	protected TextColorAction(String text, String image, IJavaScriptExecutor browser, ToolBar toolBar,
			MCE_Command command) {
		super(text, image, browser, command, MCE_EventType.NONE);
		this.toolBar = toolBar;
	}

	/**
	 * The row closes on a click or when it loses the focus.
	 */
	@Override
	public void run() {
		Shell popup = new Shell(this.toolBar.getShell(), SWT.TOOL);
		popup.setLayout(new RowLayout());
		for (int rgb : COLORS) {
			// Pads to six lower-case hex digits, e.g. 0x0000ff becomes #0000ff.
			String value = String.format("#%06x", rgb);
			Label label = new Label(popup, SWT.BORDER);
			label.setLayoutData(new RowData(16, 16));
			// Unpacks the channels: for 0xff9900, rgb >> 16 is 0xff, rgb >> 8 & 0xff is 0x99 and
			// rgb & 0xff is 0x00.
			label.setBackground(new Color(rgb >> 16, rgb >> 8 & 0xff, rgb & 0xff));
			label.setToolTipText(value);
			label.addListener(SWT.MouseUp, e -> {
				popup.dispose();
				this.executor.execute(JavaScriptCommands.EXEC_COMMAND(this.command, value));
			});
		}
		popup.addListener(SWT.Deactivate, e -> popup.dispose());
		popup.pack();
		// The popup's top-left corner sits at the tool bar's bottom-left corner, in display
		// coordinates.
		popup.setLocation(this.toolBar.toDisplay(0, this.toolBar.getSize().y));
		popup.open();
	}

	@Override
	public void handleEvent(Event event) {
	}
}

package de.taltevel.richhtml4eclipse.tools.actions.edit;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;
import de.taltevel.richhtml4eclipse.widgets.JavaScriptCommands;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * Inserts the clipboard's text at the cursor; it has no state to follow.
 */
public class PasteAction extends RH4E_Action {

	public PasteAction(final IJavaScriptExecutor browser) {
		super("Paste", "paste.gif", browser, MCE_Command.PASTE, MCE_EventType.NONE);
	}

	/**
	 * WebKit refuses a paste by script, so the text is read from the clipboard here.
	 */
	@Override
	public void run() {
		// Display.getCurrent is null off the UI thread, so run must be called on it.
		Clipboard clipboard = new Clipboard(Display.getCurrent());
		// Null when the clipboard holds no text; nothing is pasted then.
		String text = (String) clipboard.getContents(TextTransfer.getInstance());
		// Disposed right after reading, as the Clipboard holds a native resource.
		clipboard.dispose();
		if (text != null) {
			this.executor.execute(JavaScriptCommands.PASTE(text));
		}
	}

	/**
	 * Never called through the executor, since NONE registers no listener.
	 */
	@Override
	public void handleEvent(Event event) {
	}
}

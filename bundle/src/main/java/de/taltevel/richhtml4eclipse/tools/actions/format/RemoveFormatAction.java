package de.taltevel.richhtml4eclipse.tools.actions.format;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.swt.widgets.Event;

/**
 * For this remove action there is no dedicated event type required,
 * since there is no state to track.
 */
public class RemoveFormatAction extends RH4E_Action {

	public RemoveFormatAction(final IJavaScriptExecutor browser) {
		super("Remove Formatting","removeformat.gif",browser,MCE_Command.REMOVE_FORMAT,MCE_EventType.NONE,AS_CHECK_BOX);
	}

	/**
	 * It passes MCE_EventType.NONE, so no state events are expected and there is nothing to update
	 * here.
	 */
	@Override
	public void handleEvent(Event event) {

	}
}

package de.taltevel.richhtml4eclipse.tools.actions;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;
import de.taltevel.richhtml4eclipse.widgets.JavaScriptCommands;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Listener;

/**
 * An editor action: runs its command in the editor and, where it has an event type, follows the editor's state
 * through its handleEvent.
 */
public abstract class RH4E_Action extends Action implements Listener {

	protected final IJavaScriptExecutor executor;
	protected final MCE_Command command;

	public RH4E_Action(String text, String image, IJavaScriptExecutor executor, MCE_Command command,
			MCE_EventType eventType) {
		// Without a style the action is a push button.
		this(text, image, executor, command, eventType, AS_PUSH_BUTTON);
	}

	public RH4E_Action(String text, String image, IJavaScriptExecutor executor, MCE_Command command,
			MCE_EventType eventType, int style) {
		super(text, style);
		this.executor = executor;
		this.command = command;
		setToolTipText(text);
		// Icons are looked up under /icons/ from the class path root of RH4E_Action's loader.
		setImageDescriptor(ImageDescriptor.createFromFile(RH4E_Action.class, "/icons/" + image));
		// Its own state events, and type 0 for resetAll
		if (eventType != MCE_EventType.NONE) {
			executor.addListener(eventType.getId(), this);
			executor.addListener(0, this);
		}
	}

	@Override
	public void run() {
		// Runs the command without a value. Actions that need a value override run.
		this.executor.execute(JavaScriptCommands.EXEC_COMMAND(this.command, null));
	}
}

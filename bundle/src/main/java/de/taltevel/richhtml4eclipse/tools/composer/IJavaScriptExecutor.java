package de.taltevel.richhtml4eclipse.tools.composer;

import org.eclipse.swt.widgets.Listener;

/**
 * Provides the possibility to execute Javascript commands. Interface for an 
 * extern access.
 */
public interface IJavaScriptExecutor {

    /**
     * Executes the Javascript command.
     * 
     * @param command Javascript command
     * @return Returns if execution was successful. 
     */
    public boolean execute(String command);
    
    /**
     * Adds a Listener.
     * 
     * @param eventType Event type.
     * @param listener Listener to manage the event response.
     */
    public void addListener(int eventType, Listener listener);
    
    /**
     * Removes a Listener.
     * 
     * @param eventType Event type.
     * @param listener Listener to manage the event response.
     */
    public void removeListener(int eventType, Listener listener);
}

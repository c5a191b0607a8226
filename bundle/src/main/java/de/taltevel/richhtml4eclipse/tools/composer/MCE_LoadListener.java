package de.taltevel.richhtml4eclipse.tools.composer;

import java.util.LinkedList;

import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.ProgressAdapter;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.widgets.Display;

/**
 * Listener is used to queue up commands before the mce editor is ready to receive them.
 */
public class MCE_LoadListener extends ProgressAdapter {

    /** Delay in milliseconds before executing queued commands. */
    public static final int LOAD_DELAY = 120;

    private final Browser browser;
    
    private boolean ready = false;
    private final LinkedList<String> commandQueue = new LinkedList<String>();

    public MCE_LoadListener(Browser browser) {
        this.browser = browser;
    }
    
    //---< ProgressAdapter >----------------------------------------------
    @Override
    public void completed(ProgressEvent event) {
        // Once ready, later commands go straight to the browser; only commands queued before
        // loading are replayed here.
        this.ready = true;
        for (final String command : commandQueue) {
            // Delay the commands a little
            Display.getDefault().timerExec(LOAD_DELAY, new Runnable() {
                public void run() {
                    browser.execute(command);
                }
            });
        }
        commandQueue.clear();
        // Runs only for the first completed load; later page loads do not reset or queue anything.
        browser.removeProgressListener(this);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean queueCommand(String command) {
        // Always returns true for a LinkedList.
        return commandQueue.add(command);        
    }
    
    
}

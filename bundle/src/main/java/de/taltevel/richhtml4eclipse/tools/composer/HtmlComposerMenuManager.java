package de.taltevel.richhtml4eclipse.tools.composer;

import de.taltevel.richhtml4eclipse.widgets.JavaScriptCommands;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;

/**
 * The Menu Manager manages the context menu of the composers html editor.
 *
 */ 
public class HtmlComposerMenuManager extends MenuManager implements IMenuListener {

    /**
     * Menu actions run their commands straight on this browser, not through the load queue.
     */
    private final Browser browser;

    private Action selectAllAction;
    private Action cutAction;
    private Action copyAction;
    private Action pasteAction;

    /**
     * Constructor.
     * Also creates the context menu and adds the listener for selection events.
     * @param browser
     */
    public HtmlComposerMenuManager(Browser browser) {
        this.browser = browser;

        // Registered as its own menu listener, although menuAboutToShow does nothing.
        this.addMenuListener(this);

        // Now create the actions for the menu
        this.createAction();
        // Adds the actions to the context menu
        this.initializeMenu();
    }

    /**
     * Prepares the actions of the context menu.
     */
    public void createAction() {
        // Select All
        selectAllAction = new Action(Messages.HtmlComposerMenuManager_0) {
            public void run() {
                // Each action runs a document.execCommand call in the page.
                HtmlComposerMenuManager.this.browser.execute("javascript:document.execCommand('SelectAll')"); //$NON-NLS-1$
            }
        };

        // Cut
        cutAction = new Action(Messages.HtmlComposerMenuManager_2) {
            public void run() {
                HtmlComposerMenuManager.this.browser.execute("javascript:document.execCommand('Cut')"); //$NON-NLS-1$
            }
        };

        // Copy
        copyAction = new Action(Messages.HtmlComposerMenuManager_4) {
            public void run() {
                HtmlComposerMenuManager.this.browser.execute("javascript:document.execCommand('Copy')"); //$NON-NLS-1$
            }
        };

        // Paste
        pasteAction = new Action(Messages.HtmlComposerMenuManager_6) {
            public void run() {
                // WebKitGTK refuses script paste, so the clipboard's text is inserted
                Clipboard clipboard = new Clipboard(HtmlComposerMenuManager.this.browser.getDisplay());
                String text = (String) clipboard.getContents(TextTransfer.getInstance());
                clipboard.dispose();
                if(text != null) {
                    HtmlComposerMenuManager.this.browser.execute(JavaScriptCommands.PASTE(text));
                }
            }
        };
    }

    /**
     * Initializes the menu manager.
     */
    private void initializeMenu() {
        // Add the actions to the menu
        add(selectAllAction);
        // Menu order follows the order of the add calls.
        add(cutAction);
        add(copyAction);
        add(pasteAction);
    }

    //---<  IMenuListener  >----------------------------------------------------
    public void menuAboutToShow(IMenuManager manager) {
        // do nothing
    }

}

package de.taltevel.richhtml4eclipse.tools.composer;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.custom.StyledText;

/**
 * The Menu Manager manages the context menu of the composers plain text editor.
 *
 */ 
public class PlainTextMenuManager extends MenuManager implements IMenuListener {

    /**
     * Actions use StyledText's own clipboard and selection methods.
     */
    private final StyledText text;

    private Action selectAllAction;
    private Action cutAction;
    private Action copyAction;
    private Action pasteAction;

    /**
     * Constructor.
     * Also creates the context menu and adds the listener for selection events.
     * @param text
     */
    public PlainTextMenuManager(StyledText text) {
        this.text = text;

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
        this.selectAllAction = new Action("Select All") {
            public void run() {
                PlainTextMenuManager.this.text.selectAll();
            }
        };

        // Cut
        this.cutAction = new Action("Cut") {
            public void run() {
                PlainTextMenuManager.this.text.cut();
            }
        };

        // Copy
        this.copyAction = new Action("Copy") {
            public void run() {
                PlainTextMenuManager.this.text.copy();
            }
        };

        // Paste
        this.pasteAction = new Action("Paste") {
            public void run() {
                PlainTextMenuManager.this.text.paste();
            }
        };
    }

    /**
     * Initializes the menu manager.
     */
    private void initializeMenu() {
        // Add the actions to the menu
        this.add(this.selectAllAction);
        // Menu order follows the order of the add calls.
        this.add(this.cutAction);
        this.add(this.copyAction);
        this.add(this.pasteAction);
    }


    //---<  IMenuListener  >----------------------------------------------------
    public void menuAboutToShow(IMenuManager manager) {
        // do nothing
    }

}

package de.taltevel.richhtml4eclipse.tools.composer;

import de.taltevel.richhtml4eclipse.tools.html2plain.HtmlUtils;

import de.taltevel.richhtml4eclipse.widgets.GetHtmlHandler;
import de.taltevel.richhtml4eclipse.widgets.JavaScriptCommands;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;

/**
 * Builds and manages the TinyMCE Html Editor
 *
 */
public class HtmlComposerComposite extends Composite implements IJavaScriptExecutor {

    // ---<  Constants  >--------------------------------------------------
    public static final String  RH4E_PLUGIN_ID = "de.taltevel.richhtml4eclipse";
    public static final String  MCE_PATH = "tiny_mce/base/base.htm";

    // ---<  private members  >-------------------------------------------
    private final MCE_LoadListener          loadListener;
    private final MCE_StatusTextListener    statusListener;

    /**
     * Upper bound in milliseconds that getHtml waits for the editor's answer.
     */
    private static final int TIME_OUT = 3000;

    private final Browser   browser;

    public HtmlComposerComposite(Composite parent, int style) {
        super(parent, style);

        setLayout(new FillLayout());

        // The browser is created before both listeners, since each one is built around it.
        browser = new Browser(this ,SWT.NONE);
        
        statusListener = new MCE_StatusTextListener(browser);
        browser.addStatusTextListener(statusListener);
        
        loadListener = new MCE_LoadListener(browser);
        // The load listener must be registered before clear sets the url, or the completion event
        // could be missed and commands would stay queued.
        browser.addProgressListener(loadListener);

        //set html area
        clear();

        //set context menu
        HtmlComposerMenuManager editorMenuManager = new HtmlComposerMenuManager(browser);

        Menu menu = editorMenuManager.createContextMenu(browser);
        browser.setMenu(menu);
    }

    /**
     * Returns the current content as html. This method is synchronized with a time out.
     * @return
     */
    public String getHtml() {
        // Returns null until the page has loaded; callers must handle a missing result.
        if(!this.loadListener.isReady()) {
            return null;
        }
        
        /*
         * This part is synchronized in this way. 
         * It executes the Javascript command and waits 
         * for an answer.
         */
        
        String html = null;
        
        GetHtmlHandler handler = new GetHtmlHandler();
        // The handler is registered before the script runs so the reply sent through window.status
        // is not lost.
        this.addListener(SWT.None, handler);
        
        // Runs later on the UI thread; the loop below keeps dispatching events so this runnable
        // and the status replies get processed.
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                
                // Each window.status assignment reaches the status listener as one message: the
                // START line opens sequence 0, then the command and value lines, then 0:eof closes
                // it.
                String value = "javascript:window.status='0:START';";
                value += "window.status='command:getHTML';";
                value += "window.status='value:' + tinyMCE.getContent();";
                value += "window.status='0:eof';";
                
                HtmlComposerComposite.this.execute(value);
            }
        });
        
        long start = System.currentTimeMillis();
            
        long end = System.currentTimeMillis();
        // Stops at the first non-null reply or after TIME_OUT, for example 3000 ms, in which case
        // null is returned.
        while ( (end - start) < TIME_OUT && null == html) {
            
            // Sleeps 100 ms only when no event was waiting, so pending UI work is handled without
            // delay.
            if(!Display.getDefault().readAndDispatch()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            
            end = System.currentTimeMillis();
            html = handler.getHtml();
        }
        
        // The handler is always removed, even on time-out, so handlers do not pile up across
        // calls.
        this.removeListener(SWT.None, handler);
        
        return html;
    }

    public boolean execute(String command) {
        if(!this.loadListener.isReady()) {
            // Before the page has loaded the command is queued, and the result only says whether
            // it was queued.
            return this.loadListener.queueCommand(command);
        }

        return this.browser.execute(command);
    }

    public void addListener(int eventType, Listener listener) {
        // statusListener is final and set in the constructor, but addListener can be called by the
        // superclass constructor before that, while it is still null.
        if(this.statusListener != null) {
            this.statusListener.addListener(eventType, listener);
        }
        else {
            super.addListener(eventType, listener);
        }
    }
    
    public void removeListener(int eventType, Listener listener) {
        if(this.statusListener != null) {
            this.statusListener.removeListener(eventType, listener);
        }
    }

    public void clear() {
        try {
            Bundle bundle = Platform.getBundle(RH4E_PLUGIN_ID);
            // Resolves the bundle entry to a url the browser can open.
            URL  absoluteMcePath = FileLocator.resolve(bundle.getEntry(MCE_PATH));
            // Set the url
            this.browser.setUrl(absoluteMcePath.toString());
        }
        catch(Exception e) {
            // Any failure to find or resolve the page leaves a disabled browser showing an error
            // text.
            this.browser.setText("<h2>Error: Could not load Tiny MCE");
            this.browser.setEnabled(false);
            e.printStackTrace();
        }
    }

    /**
     * Appends the given html to the html code of the editor.
     * @param html
     */
    public void appendHtml(String html) {
        try {
            String originalHtml = getHtml();
            // A null result means the editor is not ready or did not answer in time, so the given
            // html replaces the content instead of being merged.
            if(originalHtml != null) {
                // Get the DOM Document
                Document doc = HtmlUtils.appendHtml(html, originalHtml);
                // Change it to a string
                String docHtml = HtmlUtils.nodeToString(doc);
                // And set it
                setHtml(docHtml);
            }
            else {
                setHtml(html);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepends the given html to the html code of the editor.
     * @param html
     */
    public void prependHtml(String html) {
        // Unlike appendHtml, getHtml may pass null to prependHtml here.
        try {
            // Get the DOM Document
            Document doc = HtmlUtils.prependHtml(html, getHtml());
            // Change it to a string
            String docHtml = HtmlUtils.nodeToString(doc);
            // And set it
            setHtml(docHtml);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the html code of the editor.
     * @param html
     */
    public void setHtml(String html) {
        // Goes through execute, so it is queued until the page has loaded.
        this.execute(JavaScriptCommands.SET_HTML(html));
    }

    /**
     * Inserts the html code at the curent cursor position.
     *
     * @param html
     */
    public void insertAtCursorPosition(String html) {
        this.execute(JavaScriptCommands.INSERT_AT_CURSOR_POSITION(html));
    }

}

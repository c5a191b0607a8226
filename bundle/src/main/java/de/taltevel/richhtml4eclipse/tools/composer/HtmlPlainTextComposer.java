package de.taltevel.richhtml4eclipse.tools.composer;

import com.daishoblacksmith.daisho.gui_core.utils.FontUtil;
import de.taltevel.richhtml4eclipse.tools.html2plain.Html2PlainText;
import de.taltevel.richhtml4eclipse.tools.html2plain.HtmlUtils;

import de.taltevel.richhtml4eclipse.tools.toolBars.AbstractHtmlComposerRibbon;
import de.taltevel.richhtml4eclipse.tools.toolBars.EditRibbon;
import de.taltevel.richhtml4eclipse.tools.toolBars.PlainHtmlSwitchRibbon;
import de.taltevel.richhtml4eclipse.tools.toolBars.TableEditingRibbon;
import de.taltevel.richhtml4eclipse.tools.toolBars.TextColorRibbon;
import de.taltevel.richhtml4eclipse.tools.toolBars.TextFormatRibbon;
import de.taltevel.richhtml4eclipse.tools.toolBars.TextStyleRibbon;

import java.util.LinkedList;

import javax.xml.transform.dom.DOMResult;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.w3c.dom.Node;

public class HtmlPlainTextComposer extends Composite {

    /**
     * Shared by every instance and created when the class first loads, which needs the default
     * display to exist.
     */
    private static final Font       fixedWidthFont = FontUtil.getFixedWidthFont(Display.getDefault());

    private final LinkedList<AbstractHtmlComposerRibbon>   ribbons = new LinkedList<AbstractHtmlComposerRibbon>();

    private final Composite         stack;
    private final StackLayout       stackLayout = new StackLayout();
    private final HtmlComposerComposite     htmlArea;
    private final StyledText        textArea;

    private final PlainHtmlSwitchRibbon    switchRibbon;

    /**
     * Standard Constructor
     *
     * @param parent
     * @param style
     */
    public HtmlPlainTextComposer(Composite parent, int style) {
        super(parent, style);

        // Prepare Layout
        GridLayout layout = new GridLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.verticalSpacing = 0;
        this.setLayout(layout);

        // Create CoolBar
        CoolBar coolBar = new CoolBar(this, SWT.NONE);
        coolBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        // Create Stack for switching html and plain text
        stack = new Composite(this, SWT.NONE);
        stack.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Only topControl of the stack layout is shown; isHtml depends on which control is on top.
        stack.setLayout(stackLayout);

        // Create the composers
        htmlArea = new HtmlComposerComposite(stack, SWT.NONE);

        textArea = new StyledText(stack, SWT.V_SCROLL | SWT.WRAP | SWT.BORDER | SWT.MULTI);

        // The plain text editor uses a fixed width font.
        textArea.setFont(fixedWidthFont);

        this.textArea.addKeyListener(new KeyAdapter() {
          @Override
        public void keyReleased(KeyEvent e) {
              // Check for Ctrl + A in the styled text widget
              if(e.stateMask == SWT.CTRL
                      && e.keyCode == 'a') {
                    textArea.setSelection(0, textArea.getText().length());
                }
          }
        });

        // Create Context Menu
        PlainTextMenuManager textMenuManager = new PlainTextMenuManager(this.textArea);

        Menu menu = textMenuManager.createContextMenu(this.textArea);
        this.textArea.setMenu(menu);

        // Create the Ribbon for switching between Text and Html
        switchRibbon = new PlainHtmlSwitchRibbon(coolBar, new PlainHtmlSwitchRibbon.ComposerTypeListener() {
            public void showHtml(boolean show) {
                if(show) {
                    showHtmlComposer();
                }
                else {
                    showPlainTextComposer();
                }
            }
        });

        // Add the Ribbons for the Composer
        ribbons.add(new TextStyleRibbon(coolBar, htmlArea));
        ribbons.add(new TextFormatRibbon(coolBar, htmlArea));
        ribbons.add(new TextColorRibbon(coolBar, htmlArea));
        ribbons.add(new EditRibbon(coolBar, htmlArea));
        // The switch ribbon is kept apart from this list so it stays enabled in plain text mode.
        ribbons.add(new TableEditingRibbon(coolBar, htmlArea, getShell()));

    }

    /**
     * Returns whether the html composer is selected
     * @return
     */
    public boolean isHtml() {
        // See if the html area is selected
        if(stackLayout.topControl == htmlArea) {
            return true;
        }
        return false;
    }

    /**
     * Returns the plain text content
     * @return
     */
    public String getText() {
        return textArea.getText();
    }

    /**
     * Sets the plain text content
     * @param string
     */
    public void setText(String string) {
        textArea.setText(string);
    }

    /**
     * Returns the content of the html composer wrapped in a complete html document
     * @return
     */
    public String getHtml() {

        // Wrap them in body
        String header = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Frameset//EN\" \"http://www.w3.org/TR/html4/frameset.dtd\">";
        // The editor content is wrapped in a full document; if the editor did not answer, the word
        // null is embedded in the body.
        return header + "<html><head></head><body>" + htmlArea.getHtml() + "</body></html>";
    }

    /**
     * Sets the html in the html composer
     * @param string
     */
    public void setHtml(String string) {
        // A null string is ignored and the content stays as it was.
        if(string != null) {
            this.htmlArea.setHtml(string);
        }
    }

    public void appendHtml(String string) {
        if(string != null) {
            this.htmlArea.appendHtml(string);
        }
    }

    public void prependHtml(String string) {
        if(string != null) {
            this.htmlArea.prependHtml(string);
        }
    }

    public void selectHtml(boolean isHtml) {
        this.switchRibbon.selectHtml(isHtml);
    }

    /**
     * Determines wether the composer has got any text.
     * If in html mode, tries to find the body element of the
     * dom parsed html.
     * @return
     */
    public boolean isEmpty() {
        // Html mode parses the editor content and calls it empty when body is missing or has no
        // children.
        if(isHtml()) {
            try {
                String message = htmlArea.getHtml();
                DOMResult dom = HtmlUtils.parseHtml(message);
                Node node = HtmlUtils.findNode("body", dom.getNode());
                if(node == null || !node.hasChildNodes()) {
                    return true;
                }
                return false;
            }
            catch(Exception e) {
                // A parse failure, including a null result from getHtml, counts as not empty.
                return false;
            }
        }
        else {
            String message = textArea.getText();
            if(message != null && !message.isEmpty()) {
                return false;
            }
            return true;
        }
    }

    /**
     * Inserts the given string at the cursor position specified by the
     * edit field.
     *
     * @param string
     */
    public void insertAtCursorPosition(String string) {
        if(isHtml()) {
            if(string != null) {
                this.htmlArea.insertAtCursorPosition(string);
            }
        }
        else {
            // Get the text
            String message = this.textArea.getText();
            // Get the cursor Position
            int position = this.textArea.getCaretOffset();
            // Insert the string
            int length = message.length();
            String newMessage = "";
            // A caret at or past the end simply appends the string; a null string is added as the
            // text null.
            if(position < length) {
                newMessage = message.substring(0, position)
                        + string
                        + message.substring(position, length);
            }
            else {
                newMessage = message.substring(0, position) + string;
            }
            // Store it to the editor
            this.textArea.setText(newMessage);
        }
    }

    /**
     * Changes to the html composer
     */
    private void showHtmlComposer() {
        // New lines get transcribed to <br/>
        String text = this.textArea.getText();
        // Escapes the characters html reads as markup, then turns each newline into a line break;
        // a Windows line ending would keep its carriage return before the br.
        text = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        text = text.replaceAll("\n", "<br/>");
        // Handle case of empty text field
        if(!text.isEmpty()) {
            // Set the found text in p tags
            this.htmlArea.setHtml("<p>"+text+"</p>");
        }
        else if(stackLayout.topControl == this.textArea) {
            // Plain text emptied by the user empties the html too
            this.htmlArea.setHtml("");
        }
        // Enable the style ribbons
        enableRibbons(true);
        // Show the composer
        stackLayout.topControl = htmlArea;
        refresh();
    }

    /**
     * Changes to the plain text composer
     */
    private void showPlainTextComposer() {
        // Get the html
        String html = this.htmlArea.getHtml();
        // A null answer, or an empty one while the html composer was not shown, leaves the old
        // plain text in place.
        if(html != null && (!html.isEmpty() || isHtml())) {
            // Convert the html to plain text
            String plainText = Html2PlainText.convert(html);
            this.textArea.setText(plainText);
        }
        // Disable the style ribbons
        enableRibbons(false);
        // Show the composer
        stackLayout.topControl = this.textArea;
        refresh();
    }

    /**
     * Enables or disables the normal composer ribbons.
     */
    private void enableRibbons(boolean enabled) {
        // Change the styles
        for(AbstractHtmlComposerRibbon ribbon: ribbons) {
            ribbon.setEnabled(enabled);
        }
    }

    /**
     * Refreshes the layout of 'stack' and redraws the parent
     */
    private void refresh() {
        // Refresh the view
        this.stack.layout();
        // Redraws the parent so it repaints after the stack changes its top control.
        this.getParent().redraw();
    }
}

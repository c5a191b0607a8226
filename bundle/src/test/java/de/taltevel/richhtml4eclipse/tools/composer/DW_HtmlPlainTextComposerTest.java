/*
 * Checks the attribute-bound composer: attachAttribute takes string, clob and boolean attributes,
 * loadFromAttr fills the editor from them, and storeInAttr writes the editor back. The boolean
 * attribute decides between plain text and HTML when loading, and with no boolean attached a load
 * switches to HTML. Each test gets a composer from Ui.open and disposes its shell afterwards. The
 * isModified checks show that an edit or a mode switch sets the modified state, and a load clears
 * it.
 */
package de.taltevel.richhtml4eclipse.tools.composer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daishoblacksmith.daisho.core.attributes.DA_Boolean;
import com.daishoblacksmith.daisho.core.attributes.DA_Clob;
import com.daishoblacksmith.daisho.core.attributes.DA_DaishoAttr;
import com.daishoblacksmith.daisho.core.attributes.DA_String;
import com.daishoblacksmith.daisho.core.business.obj.Err_InvalidAttrType;

import de.taltevel.richhtml4eclipse.InOsgi;
import de.taltevel.richhtml4eclipse.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(InOsgi.class)
public class DW_HtmlPlainTextComposerTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts with its own composer
     * and shell.
     */
    private final DW_HtmlPlainTextComposer composer = Ui.open();

    @After
    public void close() {
        this.composer.getShell().dispose();
    }

    /**
     * The test passes only if attachAttribute throws for the base attribute class, which is
     * neither string, clob nor boolean.
     */
    @Test(expected = Err_InvalidAttrType.class)
    public void rejectsOtherAttributeTypes() throws Err_InvalidAttrType {
        this.composer.attachAttribute(new DA_DaishoAttr());
    }

    @Test
    public void stringMessageWithFlagInPlainText() throws Err_InvalidAttrType {
        DA_String message = new DA_String();
        message.set("a");
        DA_Boolean isHtml = new DA_Boolean();
        isHtml.set(false);
        this.composer.attachAttribute(message);
        this.composer.attachAttribute(isHtml);
        // The flag holds false, so the message is loaded as plain text.
        this.composer.loadFromAttr();
        assertFalse(this.composer.isHtml());
        assertEquals("a", this.composer.getText());
        assertFalse(this.composer.isModified());
        this.composer.setText("b");
        assertTrue(this.composer.isModified());
        this.composer.storeInAttr();
        assertEquals("b", message.get());
        // Switching to HTML before storing makes storeInAttr write true into the flag and save the
        // text "b" as a paragraph inside a full document.
        this.composer.selectHtml(true);
        this.composer.storeInAttr();
        assertTrue(isHtml.getBoolean());
        assertTrue(message.get(), message.get().endsWith("<body><p>b</p></body></html>"));
    }

    @Test
    public void clobMessageWithoutFlagInHtml() throws Err_InvalidAttrType {
        DA_Clob message = new DA_Clob();
        message.set("x");
        this.composer.attachAttribute(message);
        // Without a flag attached, this plain-text choice does not hold: loadFromAttr switches to
        // HTML, as the next assertion checks.
        this.composer.selectHtml(false);
        this.composer.loadFromAttr();
        assertTrue(this.composer.isHtml());
        assertTrue(this.composer.getHtml().endsWith("<body><p>x</p></body></html>"));
        // Converting back to plain text yields "x" again and counts as a modification.
        this.composer.selectHtml(false);
        assertEquals("x", this.composer.getText());
        assertTrue(this.composer.isModified());
        // Reloading, even from an empty clob, resets the modified state.
        message.set("");
        this.composer.loadFromAttr();
        assertFalse(this.composer.isModified());
        this.composer.setHtml("<p>y</p>");
        assertTrue(this.composer.isModified());
        this.composer.storeInAttr();
        assertTrue(message.get(), message.get().endsWith("<body><p>y</p></body></html>"));
    }
}

package de.taltevel.richhtml4eclipse.tools.composer;

import com.daishoblacksmith.daisho.core.attributes.DA_Boolean;
import com.daishoblacksmith.daisho.core.attributes.DA_Clob;
import com.daishoblacksmith.daisho.core.attributes.DA_DaishoAttr;
import com.daishoblacksmith.daisho.core.attributes.DA_String;
import com.daishoblacksmith.daisho.core.business.obj.Err_InvalidAttrType;
import com.daishoblacksmith.daisho.gui_core.widgets.IDaishoWidget;

import org.eclipse.swt.widgets.Composite;

/**
 * Widget to attach to daisho attributes. Handles text and clob attributes.
 */
public class DW_HtmlPlainTextComposer extends HtmlPlainTextComposer implements IDaishoWidget {

    private DA_DaishoAttr   messageAttr = null;
    private DA_Boolean      isHtmlAttr = null;

    private String          message = null;
    private boolean         isHtml = false;

    /**
     * Standard Constructor
     *
     * @param parent
     * @param style
     */
    public DW_HtmlPlainTextComposer(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Attaches the message attribute.
     * Can only be of Type DA_Clob or DA_String.
     * Optionaly also attaches the is html flag.
     *
     */
    public void attachAttribute(DA_DaishoAttr attr) throws Err_InvalidAttrType {
        // A second Clob or String attribute replaces the first, and likewise for the Boolean, so
        // only the last attached of each kind is kept.
        if(attr instanceof DA_Clob || attr instanceof DA_String) {
            messageAttr = attr;
        }
        else if(attr instanceof DA_Boolean) {
            isHtmlAttr = (DA_Boolean)attr;
        }
        else {
            // A null attr fails here with a NullPointerException rather than Err_InvalidAttrType.
            throw new Err_InvalidAttrType(attr.getClass().getCanonicalName());
        }
    }

    /**
     * Fills the dialog with values from the daisho attributes.
     */
    public void loadFromAttr() {
        // Get message
        message = "";
        if(messageAttr != null) {
            // The loaded value is kept in message so isModified can later compare against it.
            message = messageAttr.get();
            if(message == null) {
                message = "";
            }
        }
        // Get is HTML
        if(isHtmlAttr != null) {
            isHtml = isHtmlAttr.getBoolean();
        }
        else {
            // With no flag attribute attached the widget always opens in html mode.
            isHtml = true;
        }
        // Now set the stuff in the dialog
        selectHtml(isHtml);
        // Now set the message
        if(isHtml) {
            setHtml(message);
        }
        else {
            setText(message);
        }
    }

    /**
     * Stores values to the daisho attributes.
     */
    public void storeInAttr() {
        String text = null;
        // Get the isHtml flag
        boolean b_isHtml = isHtml();
        // Get the text
        if(b_isHtml) {
            text = getHtml();
        }
        else {
            text = getText();
        }
        // Okay, now store them to the attributes
        if(messageAttr instanceof DA_String) {
            DA_String attr = (DA_String)messageAttr;
            attr.set(text);
        }
        else if(messageAttr instanceof DA_Clob) {
            DA_Clob attr = (DA_Clob)messageAttr;
            attr.set(text);
        }
        // Without a flag attribute the mode is not stored, so it reverts to html on the next load.
        if(isHtmlAttr != null) {
            isHtmlAttr.set(b_isHtml);
        }
    }

    /**
     * Checks whether the values are modified (compared to the attributes)
     * @return
     */
    public boolean isModified() {
        boolean _isHtml = isHtml();
        // A mode switch alone counts as a change, even if the content is the same.
        if(isHtml != _isHtml) {
            return true;
        }
        String _message;
        if(_isHtml) {
            _message = getHtml();
        }
        else {
            _message = getText();
        }
        // An empty stored message and an empty editor count as unmodified, so the wrapper html of
        // an empty html editor does not read as a change.
        if((message == null || message.isEmpty()) && isEmpty()) {
            return false;
        }
        // In html mode getHtml returns a full wrapped document, so an html message stored by
        // storeInAttr compares equal only if it was stored in the same wrapped form.
        return !_message.equals(message);
    }

}

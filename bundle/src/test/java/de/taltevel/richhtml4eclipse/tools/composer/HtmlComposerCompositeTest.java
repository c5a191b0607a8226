package de.taltevel.richhtml4eclipse.tools.composer;

import static org.junit.Assert.assertEquals;

import de.taltevel.richhtml4eclipse.InOsgi;
import de.taltevel.richhtml4eclipse.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(InOsgi.class)
public class HtmlComposerCompositeTest {

    private HtmlPlainTextComposer composer;

    @After
    public void close() {
        this.composer.getShell().dispose();
    }

    @Test
    public void setHtmlThenGetHtml() {
        this.composer = Ui.open();
        HtmlComposerComposite html = Ui.find(this.composer, HtmlComposerComposite.class);
        html.setHtml("<p>It's \"quoted\" \\ and\nbroken</p>");
        assertEquals("<p>It's \"quoted\" \\ and broken</p>", html.getHtml());
    }
}

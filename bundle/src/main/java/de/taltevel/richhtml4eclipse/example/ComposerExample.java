/*
 * Boots an embedded OSGi framework from the JVM class path, then re-enters the example through the
 * library bundle's class loader. The window and the composer therefore run on classes resolved
 * inside the framework, not on the plain class path copies. startFramework must run first and is
 * shared with the test runner. open blocks in the SWT event loop until the window is disposed, and
 * only then does main shut the framework down.
 */
package de.taltevel.richhtml4eclipse.example;

import com.daishoblacksmith.daisho.core.attributes.DA_Boolean;
import com.daishoblacksmith.daisho.core.attributes.DA_Clob;
import com.daishoblacksmith.daisho.core.business.obj.Err_InvalidAttrType;

import de.taltevel.richhtml4eclipse.tools.composer.DW_HtmlPlainTextComposer;
import de.taltevel.richhtml4eclipse.tools.composer.HtmlComposerComposite;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The example start. It does the host's part, as an Eclipse application would: starts Equinox with the bundles on
 * the class path, this one from its directory, then opens through this bundle a window holding a
 * DW_HtmlPlainTextComposer attached to a Clob message holding the first argument and, with a second argument
 * (true/false), to a Boolean html flag holding it. When the window closes it prints isModified, stores into the
 * attributes and prints them.
 */
public class ComposerExample {

    public static void main(String[] args) throws Exception {
        Bundle bundle = startFramework();
        // Loading this class again through the bundle gives the bundle's own copy, whose open
        // links against bundle-resolved packages. The Object cast passes args as the single
        // argument instead of spreading it. If no library bundle was found, this line throws
        // NullPointerException.
        bundle.loadClass(ComposerExample.class.getName()).getMethod("open", String[].class).invoke(null, (Object) args);
        // Bundle 0 is the system bundle, and stopping it stops the whole framework.
        bundle.getBundleContext().getBundle(0).stop();
    }

    /**
     * Starts Equinox with every bundle on the class path and returns this library's bundle.
     */
    public static Bundle startFramework() throws Exception {
        Map<String, String> config = new HashMap<String, String>();
        // Framework settings given with -D
        for (String key : System.getProperties().stringPropertyNames()) {
            // Only properties with these prefixes reach the framework, so -Dosgi.console passes
            // through while an unrelated -Dfoo does not.
            if (key.startsWith("osgi.") || key.startsWith("org.osgi.")) {
                config.put(key, System.getProperty(key));
            }
        }
        // A new temporary directory on each run, cleaned on first init, so no installed bundle
        // carries over from an earlier launch.
        config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("rh4e").toString());
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        // The first FrameworkFactory that ServiceLoader finds is used; with none on the class
        // path, next throws NoSuchElementException.
        Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
        framework.start();
        List<Bundle> bundles = new ArrayList<Bundle>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(path).getAbsoluteFile();
            Manifest manifest = null;
            // A directory counts only when it holds META-INF/MANIFEST.MF, as exploded build output
            // does; a path that is neither directory nor file yields no manifest.
            if (file.isDirectory() && new File(file, JarFile.MANIFEST_NAME).exists()) {
                try (InputStream in = new FileInputStream(new File(file, JarFile.MANIFEST_NAME))) {
                    manifest = new Manifest(in);
                }
            }
            else if (file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    manifest = jar.getManifest();
                }
            }
            String name = manifest == null ? null : manifest.getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME);
            // Entries without a Bundle-SymbolicName are skipped, as is the framework's own jar,
            // which already runs as the system bundle; startsWith still matches when directives
            // follow the name.
            if (name != null && !name.startsWith(framework.getSymbolicName())) {
                // The reference: prefix installs the bundle in place from its path instead of
                // copying it into the storage area.
                bundles.add(framework.getBundleContext().installBundle("reference:file:" + file));
            }
        }
        Bundle library = null;
        // Every bundle is installed before any is started, so each start can resolve against all
        // of them.
        for (Bundle bundle : bundles) {
            // Fragments cannot be started; they attach to their host when it resolves.
            if (bundle.getHeaders().get(Constants.FRAGMENT_HOST) == null) {
                bundle.start();
            }
            if (HtmlComposerComposite.RH4E_PLUGIN_ID.equals(bundle.getSymbolicName())) {
                library = bundle;
            }
        }
        return library;
    }

    public static void open(String[] args) throws Err_InvalidAttrType {
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        shell.setText("RichHtml4Eclipse");
        shell.setLayout(new FillLayout());
        final DW_HtmlPlainTextComposer composer = new DW_HtmlPlainTextComposer(shell, SWT.NONE);
        final DA_Clob message = new DA_Clob();
        message.set(args.length > 0 ? args[0] : "");
        composer.attachAttribute(message);
        final DA_Boolean isHtml = args.length > 1 ? new DA_Boolean() : null;
        if (isHtml != null) {
            isHtml.set(Boolean.parseBoolean(args[1]));
            composer.attachAttribute(isHtml);
        }
        composer.loadFromAttr();
        shell.addListener(SWT.Close, new Listener() {
            public void handleEvent(Event event) {
                System.out.println("modified: " + composer.isModified());
                composer.storeInAttr();
                if (isHtml != null) {
                    System.out.println("html: " + isHtml.getBoolean());
                }
                System.out.println("message: " + message.get());
            }
        });
        shell.setSize(900, 500);
        shell.open();
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        display.dispose();
    }
}

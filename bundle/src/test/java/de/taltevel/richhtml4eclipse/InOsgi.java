package de.taltevel.richhtml4eclipse;

import de.taltevel.richhtml4eclipse.example.ComposerExample;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.osgi.framework.Bundle;

/**
 * Runs a test class inside the OSGi host that the example starts: the class is loaded through the library's bundle,
 * whose test fragment holds it.
 */
public class InOsgi extends BlockJUnit4ClassRunner {

    /**
     * The framework is started once and shared by every class this runner runs in the same JVM.
     */
    private static Bundle bundle;

    public InOsgi(Class<?> testClass) throws Exception {
        super(load(testClass));
    }

    private static Class<?> load(Class<?> testClass) throws Exception {
        if (bundle == null) {
            bundle = ComposerExample.startFramework();
        }
        // The class comes from the bundle's class loader, so its tests use the bundle's classes.
        return bundle.loadClass(testClass.getName());
    }
}

/*
 * Looks up the named ExtensionRegistry class once, at class load, and holds null when it is absent
 * from the classpath.
 */
package app.telemetry;

public final class ExtensionRegistryProbe {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> clazz;
        try {
            clazz = Class.forName("com.solraren.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            clazz = null;
        }
        extensionRegistryClass = clazz;
    }
}

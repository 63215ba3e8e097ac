/*
 * Empty extension hook: registerAllExtensions adds nothing to the registry.
 */
package app.calberia;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions {

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}

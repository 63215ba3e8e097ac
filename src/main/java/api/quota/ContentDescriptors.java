/*
 * Defines a protobuf lite extension that attaches a ContentItemMessage to MethodOptions, plus a
 * helper that adds it to a registry, which must happen before MethodOptions are parsed for the
 * field to be read as a typed message.
 */
package api.quota;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;

public final class ContentDescriptors {
    
    /**
     * Field number under which the extension is encoded inside MethodOptions.
     */
    public static final int PROTO_VERSION = 72295728;
    // Singular message extension registered under field number PROTO_VERSION.
    public static final GeneratedMessageLite.GeneratedExtension<com.google.protobuf.DescriptorProtos.MethodOptions, ContentItemMessage> MESSAGE_EXTENSION = GeneratedMessageLite.newSingularGeneratedExtension(com.google.protobuf.DescriptorProtos.MethodOptions.getDefaultInstance(), ContentItemMessage.getDefaultInstance(), ContentItemMessage.getDefaultInstance(), null, PROTO_VERSION, WireFormat.FieldType.MESSAGE, ContentItemMessage.class);
    
    /**
     * Call on the registry before handing it to a parse method.
     */
    public static void registerExtensions(ExtensionRegistryLite registry) {
        registry.add(MESSAGE_EXTENSION);
    }
}

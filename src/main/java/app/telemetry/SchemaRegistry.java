/*
 * Caches one protobuf Schema per message class in a process-wide singleton. getSchema returns the
 * cached schema when there is one. Otherwise it validates the class, asks the factory for its
 * MessageInfo, and builds either a MessageSetSchema or a MessageSchema. It picks lite or full
 * runtime parts by whether the class extends GeneratedMessageLite and by the reported syntax. The
 * new schema is published with putIfAbsent, so concurrent callers end up with a single instance.
 */
package app.telemetry;

import com.solraren.protobuf.ExtensionSchemaLite;
import com.solraren.protobuf.GeneratedMessageLite;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    /**
     * Keyed by the requested message class, with the schema built for it as the value.
     */
    public final ConcurrentHashMap<Class<?>, com.solraren.protobuf.Schema<?>> schemas =
            new ConcurrentHashMap<>();

    public final ManifestSchemaFactory schemaFactory = new ManifestSchemaFactory();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <T> com.solraren.protobuf.Schema<T> getSchema(Class<T> messageType) {
        Charset charset = com.solraren.protobuf.Internal.a;
        // This explicit check gives a named NullPointerException before the map lookup, which
        // would otherwise reject a null key with its own NullPointerException.
        if (messageType == null) {
            throw new NullPointerException("messageType");
        }
        com.solraren.protobuf.Schema<T> schema = (com.solraren.protobuf.Schema<T>) schemas.get(messageType);
        if (schema == null) {
            ManifestSchemaFactory factory = schemaFactory;
            Class generatedMessageClass = com.solraren.protobuf.SchemaUtil.GENERATED_MESSAGE_CLASS;
            // A class is rejected only if it is not lite and also does not extend a loaded
            // full-runtime base class. When that base class is null, any class passes this check.
            if (!GeneratedMessageLite.class.isAssignableFrom(messageType) && generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
            }
            MessageInfo messageInfo = factory.messageInfoFactory.messageInfoFor(messageType);
            // Message-set wire format gets its own schema, built from the default instance plus
            // unknown-field and extension handlers that match the runtime flavor.
            if (messageInfo.isMessageSetWireFormat()) {
                if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                    ii.UnknownFieldSetLiteSchema unknownFieldSchema = com.solraren.protobuf.SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
                    ExtensionSchemaLite extensionSchema = ExtensionSchemas.LITE_SCHEMA;
                    com.solraren.protobuf.MessageLite defaultInstance = messageInfo.getDefaultInstance();
                    schema = new com.solraren.protobuf.MessageSetSchema<>(unknownFieldSchema, extensionSchema, defaultInstance);
                } else {
                    com.solraren.protobuf.UnknownFieldSchema unknownFieldSchema = com.solraren.protobuf.SchemaUtil.b;
                    com.solraren.protobuf.ExtensionSchema extensionSchema = ExtensionSchemas.FULL_SCHEMA;
                    // The full extension schema can be null. In that case the full path fails with
                    // IllegalStateException rather than building a schema without it.
                    if (extensionSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    com.solraren.protobuf.MessageLite defaultInstance = messageInfo.getDefaultInstance();
                    schema = new com.solraren.protobuf.MessageSetSchema<>(unknownFieldSchema, extensionSchema, defaultInstance);
                }
            } else {
                // Picks the new-instance, list, unknown-field and map handlers by runtime flavor,
                // so a lite class never receives full-runtime handlers and the reverse.
                boolean isLite = GeneratedMessageLite.class.isAssignableFrom(messageType);
                NewInstanceSchema newInstanceSchema;
                com.solraren.protobuf.ListFieldSchema listFieldSchema;
                com.solraren.protobuf.UnknownFieldSchema unknownFieldSchema;
                com.solraren.protobuf.ExtensionSchema extensionSchema;
                com.solraren.protobuf.MapFieldSchema mapFieldSchema;
                if (isLite) {
                    // only messages of syntax 1 get an extension schema
                    if (messageInfo.getSyntax() == 1) {
                        newInstanceSchema = NewInstanceSchemas.LITE_SCHEMA;
                        listFieldSchema = com.solraren.protobuf.ListFieldSchema.LITE_INSTANCE;
                        unknownFieldSchema = com.solraren.protobuf.SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
                        extensionSchema = ExtensionSchemas.LITE_SCHEMA;
                    } else {
                        newInstanceSchema = NewInstanceSchemas.LITE_SCHEMA;
                        listFieldSchema = com.solraren.protobuf.ListFieldSchema.LITE_INSTANCE;
                        unknownFieldSchema = com.solraren.protobuf.SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
                        extensionSchema = null;
                    }
                    mapFieldSchema = MapFieldSchemas.LITE_SCHEMA;
                    int[] emptyIntArray = com.solraren.protobuf.MessageSchema.EMPTY_INT_ARRAY;
                    if (!(messageInfo instanceof RawMessageInfo)) {
                        StructuralMessageInfo structuralInfo = (StructuralMessageInfo) messageInfo;
                        throw null;
                    }
                } else {
                    // Mirrors the lite branch, with the same null check on the full extension
                    // schema as the message-set path.
                    if (messageInfo.getSyntax() == 1) {
                        newInstanceSchema = NewInstanceSchemas.FULL_SCHEMA;
                        listFieldSchema = com.solraren.protobuf.ListFieldSchema.FULL_INSTANCE;
                        unknownFieldSchema = com.solraren.protobuf.SchemaUtil.b;
                        extensionSchema = ExtensionSchemas.FULL_SCHEMA;
                        if (extensionSchema == null) {
                            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                        }
                    } else {
                        newInstanceSchema = NewInstanceSchemas.FULL_SCHEMA;
                        listFieldSchema = com.solraren.protobuf.ListFieldSchema.FULL_INSTANCE;
                        unknownFieldSchema = com.solraren.protobuf.SchemaUtil.b;
                        extensionSchema = null;
                    }
                    mapFieldSchema = MapFieldSchemas.FULL_SCHEMA;
                    int[] emptyIntArray = com.solraren.protobuf.MessageSchema.EMPTY_INT_ARRAY;
                    if (!(messageInfo instanceof RawMessageInfo)) {
                        StructuralMessageInfo structuralInfo = (StructuralMessageInfo) messageInfo;
                        throw null;
                    }
                }
                schema = com.solraren.protobuf.MessageSchema.newSchemaForRawMessageInfo((RawMessageInfo) messageInfo, newInstanceSchema, listFieldSchema, unknownFieldSchema, extensionSchema, mapFieldSchema);
            }
            // Two threads that both miss the cache may each build a schema. If thread A stores
            // first, putIfAbsent returns A's schema to thread B, which drops its own, so both
            // callers return the same instance.
            com.solraren.protobuf.Schema<T> existing = (com.solraren.protobuf.Schema<T>) schemas.putIfAbsent(messageType, schema);
            if (existing != null) {
                schema = existing;
            }
        }
        return schema;
    }
}

package app.telemetry;

import com.solraren.protobuf.GeneratedMessageLite;

public final class ProtoMessageInfoFactory implements app.telemetry.ServiceRegistry {
    public static final ProtoMessageInfoFactory INSTANCE;
    /**
     * Returns whether the given class is a generated lite message.
     */
    @Override
    public final boolean hasService(Class<?> type) {
        // Subclasses count, since the check is assignability.
        return GeneratedMessageLite.class.isAssignableFrom(type);
    }

    /**
     * Returns the message info built by the default instance of the given generated message class.
     */
    @Override
    public final ProtoSource findService(Class<?> type) {
        // Rejected up front with IllegalArgumentException, before any reflective lookup.
        if (!GeneratedMessageLite.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Unsupported message type: " + type.getName());
        }

        try {

            Class foundMessage = type.asSubclass(GeneratedMessageLite.class);
            GeneratedMessageLite defaultInstance = GeneratedMessageLite.getDefaultInstance(foundMessage);
            return (ProtoSource) defaultInstance.buildMessageInfo();
        } catch (Exception e) {
            RuntimeException failure = new RuntimeException("Unable to get message info for " + type.getName(), e);
            throw failure;
        }
    }


    static{
        // A single shared instance, created when the class loads.
        INSTANCE = new ProtoMessageInfoFactory();
    }

}

package app.telemetry;

import com.solraren.protobuf.GeneratedMessageLite;

public final class ProtobufMessage extends GeneratedMessageLite<ProtobufMessage, ProtobufMessage.Builder> implements ProtoMessage {
    private static volatile MessageMarker<ProtobufMessage> PARSER;
    private static final ProtobufMessage DEFAULT_INSTANCE = new ProtobufMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtobufMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtobufMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ProtobufMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageMarker parser = PARSER;
                if (parser == null) {
                    synchronized (ProtobufMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtobufMessage, Builder> implements ProtoMessage {

        public Builder() {
            super(ProtobufMessage.getDefaultInstance());
        }
    }
}

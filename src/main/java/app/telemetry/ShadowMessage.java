package app.telemetry;

import com.solraren.protobuf.GeneratedMessageLite;

public final class ShadowMessage extends GeneratedMessageLite<ShadowMessage, ShadowMessage.Builder> implements ProtoMessage {
    private static final ShadowMessage DEFAULT_INSTANCE;
    public static final int OFFSET_X_FIELD_NUMBER = 1;
    public static final int OFFSET_Y_FIELD_NUMBER = 2;
    public static final int OPACITY_FIELD_NUMBER = 3;
    private static volatile MessageMarker<ShadowMessage> PARSER = null;
    public static final int RADIUS_FIELD_NUMBER = 4;
    private float offsetX_;
    private float offsetY_;
    private float opacity_;
    private float radius_;

    public static final class Builder extends GeneratedMessageLite.Builder<ShadowMessage, Builder> implements ProtoMessage {
        public Builder() {
            super(ShadowMessage.getDefaultInstance());
        }
    }

    static {
        ShadowMessage shadowMessage = new ShadowMessage();
        DEFAULT_INSTANCE = shadowMessage;
        GeneratedMessageLite.registerDefaultInstance(ShadowMessage.class, shadowMessage);
    }

    public ShadowMessage() {
    }

    public static ShadowMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 6) {
                                if (ordinal == 5) {
                                    return DEFAULT_INSTANCE;
                                }
                                throw new UnsupportedOperationException();
                            }
                            MessageMarker<ShadowMessage> messageMarker = PARSER;
                            if (messageMarker == null) {
                                synchronized (ShadowMessage.class) {
                                    messageMarker = PARSER;
                                    if (messageMarker == null) {
                                        messageMarker = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = messageMarker;
                                    }
                                }
                            }
                            return messageMarker;
                        }
                        return new Builder();
                    }
                    return new ShadowMessage();
                }
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003\u0001\u0004\u0001", new Object[]{"offsetX_", "offsetY_", "opacity_", "radius_"});
            }
            return null;
        }
        return (byte) 1;
    }
}

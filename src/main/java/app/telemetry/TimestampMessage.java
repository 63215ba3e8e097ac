package app.telemetry;

import com.solraren.protobuf.GeneratedMessageLite;

public final class TimestampMessage extends GeneratedMessageLite<TimestampMessage, TimestampMessage.Builder> implements ProtoMessage {
    private static final TimestampMessage DEFAULT_INSTANCE;
    private static volatile MessageMarker<TimestampMessage> PARSER;
    public static final int UNIX_TIMESTAMP_MS_FIELD_NUMBER = 1;
    private long unixTimestampMs_;

    public static final class Builder extends GeneratedMessageLite.Builder<TimestampMessage, Builder> implements ProtoMessage {
        public Builder() {
            super(TimestampMessage.getDefaultInstance());
        }

    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"unixTimestampMs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003", objects);
            case 3:
                return new TimestampMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageMarker<TimestampMessage> tempParser = PARSER;
                if (tempParser == null) {
                    synchronized (TimestampMessage.class) {
                        tempParser = PARSER;
                        if (tempParser == null) {
                            tempParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tempParser;
                        }
                    }
                }
                return tempParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static TimestampMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        TimestampMessage defaultInstance = new TimestampMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TimestampMessage.class, defaultInstance);
    }
}

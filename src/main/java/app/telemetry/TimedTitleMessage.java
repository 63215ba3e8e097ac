package app.telemetry;

public final class TimedTitleMessage extends com.solraren.protobuf.GeneratedMessageLite<TimedTitleMessage, TimedTitleMessage.Builder> implements ProtoMessage {
    public static final int UNIX_TIMESTAMP_MS_FIELD_NUMBER = 1;
    /**
     * <code>string title = 2;</code>
     */
    public static final int TITLE_FIELD_NUMBER = 2;
    private static final TimedTitleMessage DEFAULT_INSTANCE;
    private static volatile MessageMarker<TimedTitleMessage> PARSER;
    private long unixTimestampMs_;
    private String title_ = "";

    static {
        DEFAULT_INSTANCE = new TimedTitleMessage();
        com.solraren.protobuf.GeneratedMessageLite.registerDefaultInstance(TimedTitleMessage.class, DEFAULT_INSTANCE);
    }

    public static TimedTitleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(com.solraren.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TimedTitleMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "unixTimestampMs_",
                        "title_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u0208";
                return com.solraren.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                MessageMarker<TimedTitleMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TimedTitleMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.solraren.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            com.solraren.protobuf.GeneratedMessageLite.Builder<
                    TimedTitleMessage, Builder> implements
            ProtoMessage {
        public Builder() {
            super(TimedTitleMessage.getDefaultInstance());
        }
    }
}

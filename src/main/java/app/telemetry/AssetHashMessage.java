package app.telemetry;

public final class AssetHashMessage extends com.solraren.protobuf.GeneratedMessageLite<AssetHashMessage, AssetHashMessage.Builder> implements ProtoMessage {
    /**
     * <code>string asset_id = 1;</code>
     */
    public static final int ASSET_ID_FIELD_NUMBER = 1;
    /**
     * <code>string hash = 2;</code>
     */
    public static final int HASH_FIELD_NUMBER = 2;
    private static final AssetHashMessage DEFAULT_INSTANCE;
    private static volatile MessageMarker<AssetHashMessage> PARSER;
    private String assetId_ = "";
    private String hash_ = "";

    static {
        DEFAULT_INSTANCE = new AssetHashMessage();
        com.solraren.protobuf.GeneratedMessageLite.registerDefaultInstance(AssetHashMessage.class, DEFAULT_INSTANCE);
    }

    public static AssetHashMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(com.solraren.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AssetHashMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "assetId_",
                        "hash_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return com.solraren.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                MessageMarker<AssetHashMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (AssetHashMessage.class) {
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
                    AssetHashMessage, Builder> implements
            ProtoMessage {
        public Builder() {
            super(AssetHashMessage.getDefaultInstance());
        }
    }
}

package app.telemetry;

import com.solraren.protobuf.GeneratedMessageLite;

public final class TextContentMessage extends GeneratedMessageLite<TextContentMessage, TextContentMessage.Builder> implements ProtoMessage {

    public static final int CONTENT_FIELD_NUMBER = 1;
    private static final TextContentMessage DEFAULT_INSTANCE;
    public static final int NUMBER_OF_LINES_FIELD_NUMBER = 2;
    private static volatile MessageMarker<TextContentMessage> PARSER;
    private String content_ = "";
    private int numberOfLines_;

    public static final class Builder extends GeneratedMessageLite.a_2<TextContentMessage, TextContentMessage.Builder> implements ProtoMessage {

        public Builder() {
            super(TextContentMessage.getDefaultInstance());
        }
    }

    static {
        TextContentMessage textContentMessage = new TextContentMessage();
        DEFAULT_INSTANCE = textContentMessage;
        GeneratedMessageLite.registerDefaultInstance(TextContentMessage.class, textContentMessage);
    }

    public static TextContentMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.f_2 method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u000b", new Object[]{"content_", "numberOfLines_"});
            case 3:
                return new TextContentMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageMarker<TextContentMessage> messageMarker = PARSER;
                if (messageMarker == null) {
                    synchronized (TextContentMessage.class) {
                        messageMarker = PARSER;
                        if (messageMarker == null) {
                            messageMarker = new GeneratedMessageLite.b_2<>(DEFAULT_INSTANCE);
                            PARSER = messageMarker;
                        }
                    }
                }
                return messageMarker;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

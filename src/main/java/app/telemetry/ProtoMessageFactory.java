package app.telemetry;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * Creates a protobuf message from its serialized form.
 *
 *
 * */
public interface ProtoMessageFactory {
    /**
     * Builds the message from its serialized bytes.
     */
    GeneratedMessageLite createMessage(com.solraren.protobuf.b_2 byteString);
}

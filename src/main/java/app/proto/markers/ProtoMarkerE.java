package app.proto.markers;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Declares no members of its own; everything comes from GeneratedMessageLite.ExtendableMessageOrBuilder.
 */
public interface ProtoMarkerE extends GeneratedMessageLite.ExtendableMessageOrBuilder {
}

package app.proto.markers;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members of its own; everything comes from MessageLiteOrBuilder.
 */
public interface ProtoMarkerG extends MessageLiteOrBuilder {
}

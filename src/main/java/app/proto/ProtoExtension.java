package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface with no members of its own; everything comes from MessageLiteOrBuilder.
 */
public 
 interface ProtoExtension extends MessageLiteOrBuilder {
}

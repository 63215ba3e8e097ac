package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.p_2;

/**
 * Marker interface with no members of its own; everything comes from p_2.
 */
public 
 interface ProtoExtension extends p_2 {
}

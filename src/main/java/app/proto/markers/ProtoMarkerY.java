package app.proto.markers;

import kotlin.reflect.jvm.internal.impl.protobuf.p_2;

/**
 * Declares no members of its own; everything comes from p_2.
 */
public interface ProtoMarkerY extends p_2 {
}

package app.proto.markers;

import kotlin.reflect.jvm.internal.impl.protobuf.p_2;

/**
 * Declares no members of its own; everything comes from p_2.
 */
public interface ProtoMarkerC extends p_2 {
}

package app.proto.markers;

import kotlin.reflect.jvm.internal.impl.protobuf.h_2;

/**
 * Declares no members of its own; everything comes from h_2.e_2.
 */
public interface ProtoMarkerN extends h_2.e_2 {
}

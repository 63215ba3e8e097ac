/*
 * Wraps a recorded error event so it can be sent as a protobuf payload. The constructor copies the
 * event's timestamp into the inherited field. getPayload turns the event's fields into a
 * CustomErrorProto, and equality, hashing and toString all go through the wrapped event.
 */
package app.telemetry;

import com.solraren.protobuf.GeneratedMessageLite;

import kotlin.jvm.internal.Intrinsics;

public final class CustomErrorEvent extends TimestampedEvent {

    public final SrEvent event;

    public CustomErrorEvent(SrEvent srEvent) {
        Intrinsics.checkNotNullParameter(srEvent, "event");
        this.event = srEvent;
        // The timestamp is read once here, so the inherited field holds the value the event had at
        // construction.
        this.timestamp = srEvent.timestamp;
    }

    @Override
    public final CustomErrorProto getPayload() {
        // A null name or message becomes an empty string and a null error timestamp becomes 0,
        // because protobuf setters reject null; custom attributes are copied as given.
        GeneratedMessageLite build = CustomErrorProto.newBuilder().setDetails(ErrorDetails.newBuilder().setName(this.event.name != null ? this.event.name : "").setMessage(this.event.message != null ? this.event.message : "").setTimestamp(this.event.errorTimestamp != null ? this.event.errorTimestamp : 0L).putAllCustomAttributes(this.event.customAttributes).build()).build();
        Intrinsics.checkNotNullExpressionValue(build, "_builder.build()");
        return (CustomErrorProto) build;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomErrorEvent)) {
            return false;
        }
        CustomErrorEvent customErrorEvent = (CustomErrorEvent) obj;
        // Two wrappers are equal only when their events are equal, which keeps this consistent
        // with hashCode.
        if (!Intrinsics.areEqual(this.event, customErrorEvent.event)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "CustomErrorSrEvent(event=" + this.event + ")";
    }
}

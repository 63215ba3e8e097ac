/*
 * Wraps a JavascriptErrorEvent as a timestamped event and turns it into a CustomErrorProto that
 * holds one ErrorEvent message. getPayload maps each nullable field to a default, because the
 * protobuf setters do not take null: an empty string for text and zero for numbers. Equality and
 * hashing delegate to the wrapped event.
 */
package app.telemetry;

import com.solraren.protobuf.GeneratedMessageLite;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data class mapping {@see JavascriptErrorEvent} to the Protobuf ErrorEvent model.
 */
public final class JsErrorSrEvent extends TimestampedEvent {

    @NotNull
    public final JavascriptErrorEvent event;

    public JsErrorSrEvent(@NotNull JavascriptErrorEvent event) {
        super();
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        // The wrapper's timestamp comes from the event's base eventTimestamp, not from its
        // nullable timestamp field, which becomes relativeTime in the payload instead.
        this.timestamp = event.eventTimestamp;
    }

    @NotNull
    @Override
    public final CustomErrorProto getPayload() {
        // Builds a new message on each call, so the payload always reflects the event's values at
        // call time.
        CustomErrorProto.Builder protoBuilder = CustomErrorProto.newBuilder();
        Intrinsics.checkNotNullExpressionValue(protoBuilder, "newBuilder()");
        Intrinsics.checkNotNullParameter(protoBuilder, "builder");
        ErrorEvent.Builder errorBuilder = ErrorEvent.newBuilder();
        Intrinsics.checkNotNullExpressionValue(errorBuilder, "newBuilder()");
        Intrinsics.checkNotNullParameter(errorBuilder, "builder");
        // A null message becomes the empty string; the script URL and source type below are
        // handled the same way.
        String value = this.event.errorMessage != null ? this.event.errorMessage : "";
        Intrinsics.checkNotNullParameter(value, "value");
        errorBuilder.setMessage(value);
        value = this.event.scriptUrl != null ? this.event.scriptUrl : "";
        Intrinsics.checkNotNullParameter(value, "value");
        errorBuilder.setFilename(value);
        Integer number = this.event.lineNumber;
        // A missing line or column becomes 0, which cannot be told apart from a real 0 in the
        // payload.
        int intValue = number != null ? number.intValue() : 0;
        errorBuilder.setLineNumber(intValue);
        number = this.event.columnNumber;
        intValue = number != null ? number.intValue() : 0;
        errorBuilder.setColNumber(intValue);
        value = this.event.sourceType != null ? this.event.sourceType : "";
        Intrinsics.checkNotNullParameter(value, "value");
        errorBuilder.setErrorSource(value);
        Long timestamp = this.event.timestamp;
        // The event's own timestamp field is sent as relativeTime, with 0L when it is absent.
        long relativeTime = timestamp != null ? timestamp.longValue() : 0L;
        errorBuilder.setRelativeTime(relativeTime);
        GeneratedMessageLite builtError = errorBuilder.build();
        Intrinsics.checkNotNullExpressionValue(builtError, "_builder.build()");
        // build() is typed as the generic message base, so the result is cast back to the concrete
        // ErrorEvent.
        ErrorEvent errorEvent = (ErrorEvent) builtError;
        Intrinsics.checkNotNullParameter(errorEvent, "value");
        protoBuilder.setErrorEvent(errorEvent);
        GeneratedMessageLite builtProto = protoBuilder.build();
        Intrinsics.checkNotNullExpressionValue(builtProto, "_builder.build()");
        return (CustomErrorProto) builtProto;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JsErrorSrEvent)) {
            return false;
        } else {
            JsErrorSrEvent otherEvent = (JsErrorSrEvent) other;
            // Two wrappers are equal exactly when their wrapped events are equal; hashCode below
            // uses the same event.
            return Intrinsics.areEqual((Object) this.event, (Object) otherEvent.event);
        }
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @NotNull
    @Override
    public final String toString() {
        return "JsErrorSrEvent(event=" + this.event + ")";
    }
}

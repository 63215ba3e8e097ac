package app.telemetry;

import xt.Intrinsics;

public final class EventPayload extends OutputBuffer {
    @if1.NotNull
    public final PayloadMessage.EventPayloadBuilder payload;
    public int attempts;

    public EventPayload() {
        // Uses a new builder and the current wall-clock time.
        this(PayloadMessage.newBuilder(), System.currentTimeMillis());
    }

    public EventPayload(@if1.NotNull PayloadMessage.EventPayloadBuilder payload, long flushTime) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.payload = payload;
        this.payload.seal();
    }

    @if1.NotNull
    public final byte[] toBytes() {
        // Builds and serialises a fresh message on every call, and nothing is cached, so later
        // builder changes show up.
        byte[] bytes = this.payload.build().toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "payload.build().toByteArray()");
        return bytes;
    }
}

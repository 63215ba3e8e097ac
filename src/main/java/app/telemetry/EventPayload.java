/*
 * Wraps a payload builder so it can be serialized on demand. Each constructor takes a builder (the
 * no-argument one makes a fresh builder and passes the current time) and calls seal on it at once.
 * toBytes builds and serializes the builder's current contents on every call.
 */
package app.telemetry;

import kotlin.jvm.internal.Intrinsics;

public final class EventPayload extends OutputBuffer {
    @androidx.annotation.NonNull
    public final PayloadMessage.EventPayloadBuilder payload;
    public int attempts;

    public EventPayload() {
        this(PayloadMessage.newBuilder(), System.currentTimeMillis());
    }

    public EventPayload(@androidx.annotation.NonNull PayloadMessage.EventPayloadBuilder payload, long flushTime) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.payload = payload;
        this.payload.seal();
    }

    @androidx.annotation.NonNull
    public final byte[] toBytes() {
        byte[] bytes = this.payload.build().toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "payload.build().toByteArray()");
        return bytes;
    }
}

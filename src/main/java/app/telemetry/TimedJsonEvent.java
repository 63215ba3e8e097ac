/*
 * Holds a JSON object with start and end times in milliseconds. Only content is null-checked, and
 * the constructor does not compare the two times.
 */
package app.telemetry;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TimedJsonEvent {
    @androidx.annotation.NonNull
    public final JSONObject content;
    public final long startTimeMs;
    public final long endTimeMs;

    public TimedJsonEvent(@androidx.annotation.NonNull JSONObject content, long startTimeMs, long endTimeMs) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }
}

/*
 * Optional getters for JSONObject: each returns the value under a key, or null when the key is
 * absent, where the plain getters would throw. A key that is present but whose value can't be read
 * as the requested type still throws JSONException.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JsonOptKt {
    @Nullable
    public static final Long optRoundTrip(@NotNull JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        Intrinsics.checkNotNullParameter("rt", "name");
        return jSONObject.has("rt") ? Long.valueOf(jSONObject.getLong("rt")) : null;
    }

    @Nullable
    public static final Integer optInt(@NotNull String name, @NotNull JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        return jSONObject.has(name) ? Integer.valueOf(jSONObject.getInt(name)) : null;
    }

    @Nullable
    public static final String optString(@NotNull String name, @NotNull JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        return jSONObject.has(name) ? jSONObject.getString(name) : null;
    }
}

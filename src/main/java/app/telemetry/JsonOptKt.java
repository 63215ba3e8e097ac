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
    public static final Integer optInt(@NotNull String str, @NotNull JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "name");
        return jSONObject.has(str) ? Integer.valueOf(jSONObject.getInt(str)) : null;
    }

    @Nullable
    public static final String optString(@NotNull String str, @NotNull JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        Intrinsics.checkNotNullParameter(str, "name");
        return jSONObject.has(str) ? jSONObject.getString(str) : null;
    }
}

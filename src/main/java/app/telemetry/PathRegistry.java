/*
 * Keeps path entries in an insertion-ordered map and answers whether a given path is one of its
 * keys.
 */
package app.telemetry;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PathRegistry {

    @NotNull
    public final LinkedHashMap entries = new LinkedHashMap();

    public final boolean hasPath(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return this.entries.containsKey(path);
    }
}

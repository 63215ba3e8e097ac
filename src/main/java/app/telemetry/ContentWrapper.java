/*
 * Rejects a null content string at construction but keeps no reference to it.
 */
package app.telemetry;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ContentWrapper {

    public ContentWrapper(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
    }

}

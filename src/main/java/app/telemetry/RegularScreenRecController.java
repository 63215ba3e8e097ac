/*
 * Holds one RegularScreenRecorder, checked for null at construction, and adds no behavior beyond
 * exposing it.
 */
package app.telemetry;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RegularScreenRecController {

    @NotNull
    public final RegularScreenRecorder regularScreenRecProvider;

    public RegularScreenRecController(
            @NotNull RegularScreenRecorder regularScreenRecProvider) {
        // Fails at construction when given a null provider, not later when the provider is used.
        Intrinsics.checkNotNullParameter(regularScreenRecProvider, "regularScreenRecProvider");
        this.regularScreenRecProvider = regularScreenRecProvider;
    }
}

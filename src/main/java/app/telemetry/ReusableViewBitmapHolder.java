/*
 * Wraps a single ReusableBitmap that is fixed at construction.
 */
package app.telemetry;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ReusableViewBitmapHolder {
    @NotNull
    public final ReusableBitmap reusableViewBitmap;

    public ReusableViewBitmapHolder() {
        // The no-argument constructor delegates with a new ReusableBitmap built from (8, 8).
        this(new ReusableBitmap(8, 8));
    }

    public ReusableViewBitmapHolder(@NotNull ReusableBitmap reusableBitmap) {
        Intrinsics.checkNotNullParameter(reusableBitmap, "reusableViewBitmap");
        this.reusableViewBitmap = reusableBitmap;
    }
}

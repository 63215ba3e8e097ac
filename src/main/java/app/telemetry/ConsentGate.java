/*
 * Reports the enabled state held by a ConsentStore, queried with the application context. The
 * store field is final and set to a new instance, so the fallback to true is not reached.
 */
package app.telemetry;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentGate {
    @androidx.annotation.Nullable
    public final ConsentStore store = new ConsentStore();

    public final boolean isEnabled(@androidx.annotation.NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ConsentStore store = this.store;
        if (store != null) {
            return store.isEnabled(context.getApplicationContext());
        } else {
            return true;
        }
    }
}

package app.telemetry;

import android.content.Context;

import xt.Intrinsics;

public final class ConsentGate {
    @if1.Nullable
    public final ConsentStore store = new ConsentStore();

    public final boolean isEnabled(@if1.NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ConsentStore store = this.store;
        // With no store, consent counts as granted.
        if (store != null) {
            // The application context is passed, never the caller's context.
            return store.isEnabled(context.getApplicationContext());
        } else {
            return true;
        }
    }
}

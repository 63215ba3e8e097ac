/*
 * Provides an application-wide Lifecycle whose registry is moved to the created state the first
 * time an activity of the app is created after this object is built. The constructor registers
 * activity callbacks on the application context and only then installs a LifecycleRegistry owned
 * by this object. The callback reads the registry field when an activity is created rather than
 * capturing it. A shared created flag makes that event fire once, and getLifecycle hands out the
 * same registry the callback drives.
 */
package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppLifecycleOwner implements LifecycleOwner {
    public LifecycleRegistry registry;
    public boolean created;

    public AppLifecycleOwner(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActivityLifecycleCallbacksAdapter callbacks = new ActivityLifecycleCallbacksAdapter() {
            @Override
            public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The flag keeps ON_CREATE to at most one dispatch, so every later activity
                // creation is ignored.
                if (!AppLifecycleOwner.this.created) {
                    Lifecycle.Event event = Lifecycle.Event.ON_CREATE;
                    LifecycleRegistry registry = AppLifecycleOwner.this.registry;
                    // The registry is assigned only at the end of the constructor, so an event
                    // arriving before that makes the Kotlin helper throw instead of dispatching.
                    if (registry == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("registry");
                        registry = null;
                    }
                    registry.handleLifecycleEvent(event);
                    AppLifecycleOwner.this.created = true;
                }
            }
        };
        Context applicationContext = context.getApplicationContext();
        // Without an application context no callback is registered, and nothing in this class
        // moves the registry past its initial state.
        if (applicationContext != null) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(callbacks);
        }
        setRegistry(new LifecycleRegistry(this));
    }

    @NotNull
    @Override
    public final Lifecycle getLifecycle() {
        LifecycleRegistry registry = this.registry;
        if (registry != null) {
            return registry;
        }
        Intrinsics.throwUninitializedPropertyAccessException("registry");
        return null;
    }

    public final void setRegistry(@NotNull LifecycleRegistry lifecycleRegistry) {
        Intrinsics.checkNotNullParameter(lifecycleRegistry, "<set-?>");
        registry = lifecycleRegistry;
    }
}

/*
 * On every global layout pass, checks that the tracked window's callback is a
 * WindowCallbackWrapper. If anything has replaced the callback, it wraps the current callback
 * again.
 */
package app.telemetry;

import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import logging.Logger;
import androidx.annotation.NonNull;

public final class WindowCallbackInstaller implements ViewTreeObserver.OnGlobalLayoutListener {

    @NonNull
    public final Logger logger = new Logger("DecorViewTreeObserver");

    @NonNull
    public final WindowCallbackWrapper.DispatchState callbackHolder;

    /**
     * Starts empty, so layouts are ignored until a window is set. The weak reference does not keep
     * a closed window alive.
     */
    @NonNull
    public WeakReference<Window> windowRef = new WeakReference<>(null);

    public WindowCallbackInstaller(@NonNull WindowCallbackWrapper.DispatchState dispatchState) {
        this.callbackHolder = dispatchState;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Window window = this.windowRef.get();
        if (window != null) {
            this.callbackHolder.getClass();
            WindowCallbackWrapper.Companion companion = WindowCallbackWrapper.Companion;
            if (window.getCallback() instanceof WindowCallbackWrapper) {
                return;
            }
            // Every earlier wrapper in the shared instances map is marked inactive before the new
            // one is added, so the newest wrapper is the only one not switched off here.
            Iterator it = WindowCallbackWrapper.instances.keySet().iterator();
            while (it.hasNext()) {
                ((WindowCallbackWrapper) it.next()).active = false;
            }
            WindowCallbackWrapper wrapper = new WindowCallbackWrapper(window.getCallback());
            WindowCallbackWrapper.instances.put(wrapper, Boolean.TRUE);
            window.setCallback(wrapper);
        }
    }
}

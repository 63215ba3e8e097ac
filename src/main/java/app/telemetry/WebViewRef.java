/*
 * Base for Tagged types that hold a WebView only weakly, so holding one does not keep the view
 * alive.
 */
package app.telemetry;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class WebViewRef implements Tagged {
    @NonNull
    public final WeakReference<WebView> viewRef;

    public WebViewRef(@NonNull WebView view) {
        this.viewRef = new WeakReference<>(view);
    }
}

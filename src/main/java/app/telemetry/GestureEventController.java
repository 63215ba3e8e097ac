/*
 * Holds a gesture processor, an events reservoir and an events builder factory, each checked for
 * null at construction. It also offers a static helper that detaches the bridge named
 * CSJavascriptBridge from a WebView.
 */
package app.telemetry;

import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class GestureEventController {

    @NotNull
    public final AppContext gestureProcessor;

    @NotNull
    public final EventsReservoir<? super AnalyticsEvent.EventBuilder<? extends AnalyticsEvent>> eventsBuildersReservoir;

    @NotNull
    public final EventsBuildersFactory eventsBuildersFactory;


    public GestureEventController(@NotNull AppContext mGestureProcessor, @NotNull EventsReservoir<? super AnalyticsEvent.EventBuilder<? extends AnalyticsEvent>> eventsBuildersReservoir, @NotNull EventsBuildersFactory eventsBuildersFactory) {

        // Throws at once if any dependency is null, so the final fields stay non-null for the
        // object's lifetime.
        Intrinsics.checkNotNullParameter(mGestureProcessor, "mGestureProcessor");
        Intrinsics.checkNotNullParameter(eventsBuildersReservoir, "eventsBuildersReservoir");
        Intrinsics.checkNotNullParameter(eventsBuildersFactory, "eventsBuildersFactory");

        this.gestureProcessor = mGestureProcessor;
        this.eventsBuildersReservoir = eventsBuildersReservoir;
        this.eventsBuildersFactory = eventsBuildersFactory;
    }

    public static void removeJavascriptBridge(@NotNull WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // The interface is removed only when JavaScript is enabled on the WebView; otherwise the
        // call leaves the WebView unchanged.
        if (webView.getSettings().getJavaScriptEnabled()) {
            webView.removeJavascriptInterface("CSJavascriptBridge");
        }
    }
}

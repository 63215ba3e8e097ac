// Stand-in for the component graph of the SolraRen analytics SDK. The in-tree copy
// (src/main/java/app/telemetry/SdkComponents.java) is built from SDK internals that are missing
// from the tree, so it stays out of the build and this copy is built instead. The SDK is not
// started here, so no instance is ever set and the web view bridge (WebViewTracker) drops its calls.
package app.telemetry;

import androidx.annotation.Nullable;

public final class SdkComponents {
    @Nullable
    public static SdkComponents instance;

    private SdkComponents() {
    }

    @Nullable
    public static SdkComponents getInstance() {
        return instance;
    }
}

/*
 * Builds a fixed bridge key once, from a session's view path and a target path joined by a flutter
 * marker, and returns it through BridgeKeyProvider.
 */
package app.telemetry;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FlutterEventBridgeKey implements BridgeKeyProvider {
    @NotNull
    public final String bridgeKey;

    public FlutterEventBridgeKey(@NotNull BridgeSession bridgeSession, @NotNull String eventBridgeTargetPath) {
        Intrinsics.checkNotNullParameter(bridgeSession, "descriptor");
        Intrinsics.checkNotNullParameter(eventBridgeTargetPath, "eventBridgeTargetPath");
        String viewId = bridgeSession.viewId;
        // For view path "root/list" and target "onTap" the key is "root/list|flutter|onTap".
        this.bridgeKey = bridgeSession.viewPath + "|flutter|" + eventBridgeTargetPath;
    }

    @Override
    @NotNull
    public String getBridgeKey() {
        return this.bridgeKey;
    }
}

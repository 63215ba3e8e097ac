/*
 * Holds the state a bridge event processor works from: an application context fixed at
 * construction, its own logger, and a session and session id that start out null and can be set
 * later.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import logging.Logger;

public final class BridgeEventProcessor {

    @Nullable
    public static BridgeEventProcessor instance;

    @NonNull
    public final AppContext context;

    @NonNull
    public final Logger logger = new Logger("BridgeEventProcessor");

    @VisibleForTesting
    @Nullable
    public String sessionId;

    @VisibleForTesting
    @Nullable
    public BridgeSession session;

    @VisibleForTesting
    public BridgeEventProcessor(@NonNull AppContext appContext) {
        this.context = appContext;
    }
}

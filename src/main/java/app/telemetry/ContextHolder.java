/*
 * Pairs the app context holder with an HttpCache that is created fresh for each ContextHolder.
 */
package app.telemetry;

import androidx.annotation.NonNull;

import http.HttpCache;

public final class ContextHolder {
    @NonNull
    public final AppContextHolder settings;

    @NonNull
    public final HttpCache cache = new HttpCache();

    public ContextHolder(@NonNull AppContextHolder context) {
        this.settings = context;
    }

}

/*
 * Callback for LogContext events; the default onEvent ignores them, so overriding it is optional.
 */
package app.events3;

import androidx.annotation.NonNull;

import app.context.LogContext;

public interface EventListener {
    default void onEvent(@NonNull LogContext event) {}
}

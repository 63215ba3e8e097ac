/*
 * Mutable box for an InitializeListener, which the broker state listeners null after reporting an
 * error.
 */
package app.chat

import io.hce.rtcengine.InitializeListener

internal class InitializeListenerHolder(
    var listener: InitializeListener?
)

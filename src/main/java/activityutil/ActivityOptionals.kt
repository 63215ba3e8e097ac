/*
 * Reads the "session_origin" query parameter from an intent's data URI and, when present, stores
 * it in the resolved Session.
 */
package activityutil

import android.content.Intent
import app.registry.Resolver
import session.Session

internal fun Intent?.captureSessionOrigin(
    injection: Resolver
) {
    storeSessionOrigin(this, injection.get(Session::class.java))
}

internal fun storeSessionOrigin(
    intent: Intent?,
    state: Session
) {
    intent?.data?.getQueryParameter("session_origin")?.let {
        state.setSessionOrigin(it)
    }
}

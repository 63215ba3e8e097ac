package activityutil

import android.content.Intent
import app.registry.Resolver
import app.session.AudioRecordViewModel

internal fun captureSessionOrigin(
    intent: Intent?,
    injection: Resolver
) {
    storeSessionOrigin(intent, injection.get(AudioRecordViewModel::class.java))
}

internal fun storeSessionOrigin(
    intent: Intent?,
    state: AudioRecordViewModel
) {
    // Does nothing when the intent, its data URI or the session_origin parameter is missing, so an
    // earlier stored origin is kept.
    intent?.data?.getQueryParameter("session_origin")?.let {
        state.setSessionOrigin(it)
    }
}

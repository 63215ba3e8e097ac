@file:RequiresApi(31)

package app.compat.os

import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import kotlin.coroutines.Continuation

/**
 * Returns an [OutcomeReceiver] that resumes this continuation with the first result or error it receives.
 */
@RequiresApi(31)
fun <R, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> =
    ContinuationOutcomeReceiver(this)

/*
 * Appends mediator states when non-null and a closing "|)" to the lambda's text, then strips
 * everything up to each line's "|" margin.
 */
@file:RestrictTo(RestrictTo.Scope.LIBRARY)

package app.issues

import androidx.annotation.RestrictTo
import androidx.paging.LoadStates

fun describeLoadStates(
    mediatorLoadStates: LoadStates?,
    log: () -> String,
): String {
    var log = log()
    if (mediatorLoadStates != null) {
        log += "|   mediatorLoadStates: $mediatorLoadStates\n"
    }
    log += "|)"
    return log.trimMargin()
}

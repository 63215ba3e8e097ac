package app.identity

import coroutines.LocalValue
import coroutines.localValueOf

/**
 * Defaults to null per local scope, so callers must handle an absent set, not just an empty one.
 */
val sources: LocalValue<Set<IdentitySource>?> = localValueOf {
    null
}

package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Readies a state flow built from several sources for a view: an emission equal to the previous
 * one (the combined sources re-emit the same list often) is dropped.
 */
fun <T> Flow<T>.prepare(): Flow<T> = distinctUntilChanged()

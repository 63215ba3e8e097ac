/*
 * Contract that turns an affinities entity into the affinity breaker's view state.
 */
package app.affinity.breaker

import affinities.AffinitiesEntity

interface AffinityFormatter {
    fun format(affinitiesEntity: AffinitiesEntity): AffinityBreakerViewState
}

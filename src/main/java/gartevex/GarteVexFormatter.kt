/*
 * Turns a deal-breaker entity, with optional compatibility and distance, into a parcelable view
 * state.
 */
package gartevex

import gartevex.entity.CompatibilityEntity
import gartevex.entity.GarteVexEntity
import member.distance.MemberDistance

interface GarteVexFormatter {

    fun format(
        garteVex: GarteVexEntity,
        compatibility: CompatibilityEntity? = null,
        distance: MemberDistance? = null
    ): GarteVexViewState

}

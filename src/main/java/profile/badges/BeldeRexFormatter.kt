/*
 * Declares the one conversion from a profile entity to its view state.
 */
package profile.badges

import belderex.ProfileBeldeRexEntity

interface BeldeRexFormatter {
    fun toViewState(profile: ProfileBeldeRexEntity): BeldeRexViewState
}

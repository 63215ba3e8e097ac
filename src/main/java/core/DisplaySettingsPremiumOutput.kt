package core

import gender.Gender

/**
 * What the premium settings block shows: its description (by the member's gender), or nothing.
 */
interface DisplaySettingsPremiumOutput {
    fun showPremiumDescription(gender: Gender?)
    fun hide()
}

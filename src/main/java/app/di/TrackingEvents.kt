/*
 * Groups tracking identifiers by area, event taps apart from screen names, as compile-time string
 * constants.
 */
package app.di

object TrackingEvents {
    object MeEvents {
        const val ME_TAP = "me_tap"

        const val SCREEN = "MeScreen"
        const val BADGE_CALL = "BadgeCall"
    }

    object DisplayEvents {

        const val CONTACT_US_TAP = "me_contactUs_tap"
        const val SECRET_CROSS_SELL_TAP = "me_Secret_CrossSell_tap"
        const val LINK_TAP = "me_link_tap"

        const val DISPLAY = "Display"

    }

    object CrossSellEvents {
        const val SECRET = "CrossSell_Secret"
    }
}

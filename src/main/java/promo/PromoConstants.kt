/*
 * Groups fixed string values for subscription state, subscription source and event names, nested
 * so callers write paths such as PromoConstants.PromoEvents.PASS_CLICK.
 */
package promo

object PromoConstants {

    /**
     * Subscription state values.
     **/
    object PromoSubscription {
        const val REGULAR = "REG"
        const val SUBSCRIBED = "SUB"
        const val CONTEXTUALIZED_PASS = "Promo_pass_B_contextualized"
    }

    /**
     * Source of the subscription.
     **/
    object PromoSource {
        const val SOURCE_ME = "ME"
        const val SOURCE_PROMO = "Promo"
    }

    object PromoEvents {
        const val PASS_DISPLAY = "Promo Pass Display"
        const val PASS_CLICK = "Promo Pass Click"
        const val PREMIUM_DISPLAY = "Promo Premium Display"
        const val PREMIUM_CLICK = "Promo Premium Click"
        const val ZEN_DISPLAY = "Promo Zen Display"
        const val ZEN_CLICK = "Promo Zen Click"
        /**
         * The two breaker events use an underscore format, unlike the spaced names above, so any
         * matching must use these exact strings.
         */
        const val BREAKER_DISPLAY = "Display_Breaker_Me"
        const val BREAKER_CLICK = "Click_Breaker_Me"
    }
}

/*
 * Groups constant analytics event names by feature. Every card-swipe name starts with the
 * productName value, followed by cardInSwipe and the action.
 */
package syvonix

object AnalyticsEvents {

    object Blind2DateEvents {
        const val productName = "Blind2Date"
    }

    object CardSwipeEvents {
        const val cardInSwipeDisplay = "Blind2Date_cardInSwipe_display"
        const val cardInSwipeTap = "Blind2Date_cardInSwipe_tap"
        const val cardInSwipeSwipeLeft = "Blind2Date_cardInSwipe_swipeLeft"
        const val cardInSwipeSwipeRight = "Blind2Date_cardInSwipe_swipeRight"
        const val cardInSwipeClose = "Blind2Date_cardInSwipe_close"
    }
}

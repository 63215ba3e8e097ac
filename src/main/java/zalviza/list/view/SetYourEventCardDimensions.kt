/*
 * Sizes an event card in pixels from the screen width and the card dimension resources.
 */
package zalviza.list.view

import android.view.View
import eventlist.R

fun View.setYourEventCardDimensions() {
    val displayMetrics = resources.displayMetrics
    // Height is half the smaller of the inner width and the max height: width 1080, margin 40 and
    // max 600 give min(1000, 600) / 2 = 300.
    val side = Math.min(
        displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.event_card_margin) * 2,
        resources.getDimensionPixelSize(R.dimen.event_card_max_height)
    ) / 2
    // Width subtracts one margin and one spacing, then divides by 1.3: (1080 - 40 - 20) / 1.3
    // truncates to 784.
    val sideDouble: Double = (displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.event_card_margin) -
            resources.getDimensionPixelSize(R.dimen.event_card_spacing)
            ).toFloat() / 1.3
    val width = sideDouble.toInt()
    val params = layoutParams
    params.width = width
    params.height = side

    layoutParams = params
}

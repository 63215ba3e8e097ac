/*
 * Holds a swipe page's header and subheader as string resource IDs instead of literal text.
 */
package app.galbeza.onboarding

import androidx.annotation.StringRes

data class SwipeItemViewDataNew(
    @StringRes val header: Int,
    @StringRes val subHeader: Int,
)

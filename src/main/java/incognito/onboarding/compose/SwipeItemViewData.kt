/*
 * Pairs an illustration drawable id with a text string id for one swipe item.
 */
package incognito.onboarding.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class SwipeItemViewData(
    @DrawableRes val illustration: Int,
    @StringRes val text: Int
)

/*
 * Parcelable row holding title text, an icon resource id and a highlight flag, which defaults to
 * false.
 */
package gartevex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DealBreakerItem(
    val title: String,
    val resId: Int,
    val isHighlighted: Boolean = false
) : Parcelable

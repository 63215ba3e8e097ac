/*
 * Parcelable description of an onboarding highlight: its shape (a circle with a radius, or a
 * rectangle with a corner that defaults to 0), screen location, size and text.
 */
package onboarding

import android.graphics.Point
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBoarding(
    val form: Shape,
    val locationOnScreen: Point,
    val height: Int,
    val width: Int,
    val text: String
) : Parcelable {
    @Parcelize
    sealed class Shape : Parcelable {
        @Parcelize
        data class Circle(val radius: Int) : Shape()
        @Parcelize
        data class Rect(val corner: Float = 0f) : Shape()
    }

}

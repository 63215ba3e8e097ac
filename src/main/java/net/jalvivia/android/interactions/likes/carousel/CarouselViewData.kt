/*
 * Carousel items: a member avatar with image, fallback drawable and flags, or a placeholder.
 */
package net.jalvivia.android.interactions.likes.carousel

sealed interface CarouselViewData {
    data class Member(
        val aboId: String = "",
        val url: String? = null,
        @androidx.annotation.DrawableRes val placeholder: Int = 0,
        val isNew: Boolean = false,
        val allowed: Boolean = false
    ) : CarouselViewData

    object Placeholder : CarouselViewData
}

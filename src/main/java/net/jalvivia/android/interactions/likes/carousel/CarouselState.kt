/*
 * Carousel screen state, loading, error, or success carrying items.
 */
package net.jalvivia.android.interactions.likes.carousel

sealed interface CarouselState {
    object Loading : CarouselState
    object Error : CarouselState
    data class Success(
        val list: List<CarouselViewData>
    ) : CarouselState
}

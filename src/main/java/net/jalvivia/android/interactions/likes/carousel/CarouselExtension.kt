/*
 * Flags leading carousel members as new from a like counter, leaving Loading, Error and zero
 * counts untouched.
 */
package net.jalvivia.android.interactions.likes.carousel

import likes.carousel.LikeCounterViewData

// Marks the first `count` members of a successful state as new.
fun CarouselState.withPlaceholders(counter: LikeCounterViewData?): CarouselState {
    // A null counter becomes 0, so the state is returned as is.
    val counterCount = counter?.getCountValue() ?: 0

    return when {
        this is CarouselState.Success && counterCount != 0 ->
            CarouselState.Success(
                list = this.list.mapIndexed { index, item ->
                    if (item is CarouselViewData.Member && index < counterCount) {
                        item.copy(isNew = true)
                    } else {
                        item
                    }
                }
            )
        else -> this
    }
}

/*
 * Counter state for a list: whether it is favourites, and its filtered count.
 */
package app.counter

data class CounterList(
    val isFavorites: Boolean,
    val filteredCount: Int
)

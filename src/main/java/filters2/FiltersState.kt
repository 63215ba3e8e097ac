/*
 * States the filters view can show: idle, or an error with its display message.
 */
package filters2

sealed class FiltersState {
    object Idle : FiltersState()

    data class Error(
        val message: String
    ) : FiltersState()
}

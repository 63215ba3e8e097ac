/*
 * Holds one registered event's display fields; the chip text is nullable, and both accent colors
 * are Int values.
 */
package app.events2

data class RegisteredEventViewData(
     val id: String,
     val title: String,
     val place: String,
     val chip: String?,
     val day: String,
     val month: String,
     val backgroundUrl: String,
     val isBackgroundGrayscale: Boolean,
     val accentColorRes: Int,
     val accentLightColorRes: Int
)

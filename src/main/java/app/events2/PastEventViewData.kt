/*
 * Holds one past event's fields as strings, with day and month separate.
 */
package app.events2

data class PastEventViewData(
   val id: String,
   val title: String,
   val place: String,
   val day: String,
   val month: String,
   val backgroundUrl: String
)

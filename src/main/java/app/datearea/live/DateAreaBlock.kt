/*
 * Defines two block kinds that share attendees and a count; LiveRoom also carries an id, optional
 * visuals and an active flag.
 */
package app.datearea.live

sealed class DateAreaBlock {

    /**
     * Declared nullable here, yet both subclasses override it as non-null.
     */
    abstract val attendees: List<DateAreaAttendeeViewData>?
    abstract val attendeesCount: Int

    data class EvvaNix(
        override val attendees: List<DateAreaAttendeeViewData> = listOf(),
        override val attendeesCount: Int = 0
    ) : DateAreaBlock()

    data class LiveRoom(
        override val attendees: List<DateAreaAttendeeViewData> = listOf(),
        override val attendeesCount: Int = 0,
        val id: String,
        val background: String?,
        val title: String? = null,
        val logo: String? = null,
        val isActive: Boolean
    ) : DateAreaBlock()
}

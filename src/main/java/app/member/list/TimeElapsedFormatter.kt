package app.member.list

import java.time.OffsetDateTime

/**
 * Interface to be implemented by any elements/classes that should know how to format a given
 * instance of [OffsetDateTime] into its (possibly human friendly) string representation.
 * */
interface TimeElapsedFormatter {
    /**
     * Handles the formatting of the given [dateTime] instance producing a [String] representation
     * of the former.
     *
     * @param dateTime instance of [OffsetDateTime] value to be formatted as [String].
     * @return a [String] representation of the provided date time.
     * */
    fun formatDateTime(dateTime: OffsetDateTime): String?
}

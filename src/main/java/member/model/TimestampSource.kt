/*
 * Contract for supplying a Long timestamp, whose type rules out null.
 */
package member.model

interface TimestampSource {
    fun getTimestamp(): Long
}

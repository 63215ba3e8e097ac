/*
 * Asks the holder to record a new current timestamp.
 */
package app.timestamp

interface TimestampRefresher {

    fun refresh()

}

/*
 * Starts loading the attendees for an event id and returns nothing.
 */
package attendees

interface AttendeesLoader {
    operator fun get(eventId: String)
}

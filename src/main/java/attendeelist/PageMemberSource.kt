/*
 * Indexed lookup that returns the paged member result for an event id.
 */
package attendeelist

interface PageMemberSource {
    operator fun get(eventId: String): PageMemberServiceResult
}

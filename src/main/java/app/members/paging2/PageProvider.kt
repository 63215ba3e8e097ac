/*
 * Declares indexed lookup, store[params], returning a result for string query parameters.
 */
package app.members.paging2

interface PageProvider {
    operator fun get(params: Map<String, String>): PageMemberServiceResult
}

/*
 * Returns a member page result for a map of include filters.
 */
package members.paging

interface MemberGetter {

    fun get(includes: Map<String, String>): PageMemberResult

}

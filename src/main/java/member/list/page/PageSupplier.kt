/*
 * Declares a no-argument get whose signature matches PageFetcher.fetch.
 */
package member.list.page

interface PageSupplier {
    fun get(): PageMemberServiceResult
}

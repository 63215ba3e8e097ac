/*
 * Combines invalidation, page supply, page fetching and refresh-callback registration into one
 * interface.
 */
package member.list.page

interface MemberPageStore : Invalidatable, PageSupplier, PageFetcher, PageRefreshListener

/*
 * Combines caching, fetching, next-page loading and listener registration into one member-store
 * contract.
 */
package members.paging

interface PagedMemberStore : CacheableStore, MemberGetter, Refreshable, ObserverRegistry

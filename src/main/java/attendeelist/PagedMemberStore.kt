/*
 * Combines invalidation, lookup, paging and observation into one member store contract.
 */
package attendeelist

interface PagedMemberStore : Invalidatable, PageMemberSource, NextPageLoadable, MemberObservable

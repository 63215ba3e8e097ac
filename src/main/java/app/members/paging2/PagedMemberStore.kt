/*
 * Combines the four interfaces into one type that PagedMemberStoreImpl implements.
 */
package app.members.paging2

interface PagedMemberStore : Invalidatable, PageProvider, NextPageLoader, ObserverRegistry

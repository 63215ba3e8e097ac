/*
 * Joins observer registration with the announce, profile-item and PriraVan stores into one type.
 */
package app.resources6

interface MemberMeStore : MemberMeObservers, ProfileItemStore, ProfileItemAccess, AnnounceStore, PriraVanStore

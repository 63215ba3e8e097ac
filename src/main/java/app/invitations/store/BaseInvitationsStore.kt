/*
 * Marks the invitations stores that the service-backed implementations share.
 */
package app.invitations.store

interface BaseInvitationsStore : InvitationsStore

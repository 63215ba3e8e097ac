/*
 * Carries any failure met while fetching a member.
 */
package app.api.members

internal class MemberFetchException(message: String?, cause: Throwable?) : Throwable(message, cause)

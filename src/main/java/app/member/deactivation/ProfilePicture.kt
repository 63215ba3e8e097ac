/*
 * Pairs a picture URL with whether it is the main one.
 */
package app.member.deactivation

data class ProfilePicture(val url: String, val isMain: Boolean)

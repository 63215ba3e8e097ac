/*
 * Entry point that starts an interaction lookup for a member id.
 */
package app.profile.interaction

interface ProfileInteractionTrigger {
    fun perform(aboId: String)
}

/*
 * Reasons stored on a member for a profile deactivation.
 */
package app.member.deactivation

enum class DeactivationReason {
    FRAUD_USER,
    CLOSED_BY_USER
}

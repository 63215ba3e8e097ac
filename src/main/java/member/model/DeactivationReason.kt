/*
 * Lists deactivation causes; NULL is a real constant, not Kotlin null.
 */
package member.model

enum class DeactivationReason {
    NULL,
    FRAUD_USER,
    CLOSED_BY_USER
}

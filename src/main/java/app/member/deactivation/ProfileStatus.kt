/*
 * Lists three profile states, and their declaration order fixes the ordinals: ACTIVE is 0 and
 * SUSPENDED is 2.
 */
package app.member.deactivation

enum class ProfileStatus {
    ACTIVE,
    DISABLED,
    SUSPENDED
}

/*
 * Lists member states; NULL is an enum constant distinct from null.
 */
package member.model

enum class MemberStatus {
    NULL,
    ACTIVE,
    DISABLED,
    SUSPENDED
}

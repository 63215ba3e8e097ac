/*
 * Account states of a member. NULL is a real value, distinct from a null status.
 */
package conversation2

enum class MemberStatus {
    SUSPENDED, FRAUD_USER, CLOSED_BY_USER, NULL
}

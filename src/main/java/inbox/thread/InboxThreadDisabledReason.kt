/*
 * Reasons a thread can be disabled, carried by InboxThreadStatus.Disabled.
 */
package inbox.thread

enum class InboxThreadDisabledReason {

    CLOSED_BY_USER,
    FRAUD_USER

}

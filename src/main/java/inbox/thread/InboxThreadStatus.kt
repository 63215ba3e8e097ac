/*
 * Three thread states. Only Disabled carries a reason, which may itself be null, while Enabled and
 * Unrestricted always report null.
 */
package inbox.thread

sealed class InboxThreadStatus {

    abstract val reason: InboxThreadDisabledReason?

    object Enabled : InboxThreadStatus() {
        override val reason : InboxThreadDisabledReason? = null
    }

    data class Disabled(
        override val reason: InboxThreadDisabledReason?
    ) : InboxThreadStatus()

    object Unrestricted : InboxThreadStatus() {
        override val reason : InboxThreadDisabledReason? = null
    }

}

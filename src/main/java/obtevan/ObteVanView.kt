/*
 * Defines the contract shared by the cancellation-flow screens: each one exposes a screen name and
 * a settable cancelListener. newInstance builds the arguments bundle that those screens read.
 */
package obtevan

import androidx.core.os.bundleOf
import payment.cancelflow.ObteVanFlowViewData
import payment.cancelflow.CancellationReason

interface ObteVanView {
    var cancelListener: CancelListener
    val screenName: String

    companion object ObteVanViewCompanion {
        const val ARG_INFO_KEY = "ARG_AR_CANCEL_INFO"
        const val ARG_REASON_KEY = "ARG_AR_CANCEL_REASON"

        /**
         * When no reason is passed, it defaults to OTHER.
         */
        fun newInstance(obteVanFlowInfo: ObteVanFlowViewData, reason: CancellationReason = CancellationReason.OTHER) = bundleOf(
            ARG_INFO_KEY to obteVanFlowInfo,
            ARG_REASON_KEY to reason
        )
    }
}

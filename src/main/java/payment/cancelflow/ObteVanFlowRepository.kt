package payment.cancelflow

import net.jalvivia.android.payment.auto.renewal.cancellation.redesign.flow.ObteVanFlowInfoException

/**
 * Gathers what the cancel flow needs; any failure is reported as ObteVanFlowInfoException.
 */
interface ObteVanFlowRepository {

    @Throws(ObteVanFlowInfoException::class)
    fun getCancelFlowInfo(): ObteVanFlowInfo

}

/*
 * Builds the cancel-flow data from two blocking API calls and the locally held account.
 * getCancelFlowInfo runs them in a fixed order: boosts, then subscription, then nickname. The
 * first failure stops the rest. Network errors, unsuccessful responses, null bodies and missing
 * required fields each become an ObteVanFlowInfoException with its own message, so callers only
 * handle that one type.
 */
package payment.cancelflow

import api.endpoints.AccountApi
import api.endpoints.BoostApi
import net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus
import account.AccountGateway
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.subscription.JsonOption
import net.jalvivia.android.api.xl.models.subscription.JsonPass
import net.jalvivia.android.payment.auto.renewal.cancellation.redesign.flow.ObteVanFlowInfoException

class ObteVanFlowRepositoryImpl(private val boostsService: BoostApi,
                                 private val accountService: AccountApi,
                                 private val accountGateway: AccountGateway
) : ObteVanFlowRepository {

    /**
     * Because of this order, a failing boosts request means the subscription is never requested.
     */
    override fun getCancelFlowInfo(): ObteVanFlowInfo {
        val remainingBoostCount = countRemainingBoosts()
        val subscriptionInfo = getSubscriptionInfo()
        val nickName = getNickName()
        return ObteVanFlowInfo(
            nickName,
            remainingBoostCount,
            subscriptionInfo.pass.endDate)
    }

    /**
     * A missing account or nickname gives an empty string rather than an error.
     */
    private fun getNickName(): String = accountGateway.account?.nickname ?: ""

    private fun countRemainingBoosts(): Int {
        val boostResponse = try {
            boostsService.getBoosts(BoostStatus.ALL)
        } catch (xlException: XlException) {
            throw ObteVanFlowInfoException("Network error", xlException)
        }

        if (!boostResponse.isSuccessful()) {
            throw ObteVanFlowInfoException("Request not successful (${boostResponse.code})", boostResponse.cause)
        }

        // The "Body is null" exception thrown inside this try is caught by the Throwable handler
        // and rewrapped as "Parsing error". A null boosts list becomes an empty list, which gives
        // a count of 0.
        val boosts = try {
            (boostResponse.body
                ?: throw ObteVanFlowInfoException("Body is null", boostResponse.cause)).boosts
        } catch (throwable: Throwable) {
            throw ObteVanFlowInfoException("Parsing error", throwable)
        } ?: emptyList()

        val startedBoosts = boosts.firstOrNull { it.status == BoostStatus.STARTED.value }

        // Any started boost forces the result to 0; otherwise created boosts are counted. For
        // example, [CREATED, CREATED] gives 2, while [CREATED, STARTED] gives 0. The let returns a
        // non-null 0, so the elvis branch does not run.
        return startedBoosts?.let { 0 }
            ?: boosts.filter { it.status == BoostStatus.CREATED.value }.count()
    }

    private fun getSubscriptionInfo(): Subscription {
        val subscriptionResponse = try {
            accountService.getSubscription()
        } catch (e: XlException) {
            throw ObteVanFlowInfoException("Network error", e)
        }

        if (!subscriptionResponse.isSuccessful()) {
            throw ObteVanFlowInfoException("Request not successful (${subscriptionResponse.code})", subscriptionResponse.cause)
        }
        // Everything in this block, including the null-body throw and the missing-field
        // IllegalArgumentExceptions, ends up wrapped as "Parsing error".
        try {
            val jsonSubscription = (subscriptionResponse.body
                ?: throw ObteVanFlowInfoException("Body is null", subscriptionResponse.cause)).subscriptions
            // requireNotNull throws IllegalArgumentException when either the subscriptions object
            // or its pass is null.
            val jsonPass = requireNotNull(jsonSubscription?.pass) { "Pass is required" }
            return Subscription(
                pass = jsonPass.toPassInfo(),
                options = jsonSubscription?.options.toOptions()
            )
        } catch (throwable: Throwable) {
            throw ObteVanFlowInfoException("Parsing error", throwable)
        }
    }

    /**
     * A null list gives no options. A single option missing any of its three fields fails the
     * whole subscription.
     */
    private fun List<JsonOption>?.toOptions() = this?.map { jsonOption ->
        Option(
            jsonOption.startDate ?: throw IllegalArgumentException("options startDate is required"),
            jsonOption.endDate ?: throw IllegalArgumentException("options endDate is required"),
            jsonOption.label ?: throw IllegalArgumentException("options label is required")
        )
    } ?: emptyList()


    /**
     * startDate, endDate and label are mandatory, but nextBillDate is passed through without a
     * check.
     */
    private fun JsonPass.toPassInfo() = Pass(
        startDate ?: throw IllegalArgumentException("pass startDate is required"),
        endDate ?: throw IllegalArgumentException("pass endDate is required"),
        label ?: throw IllegalArgumentException("pass label is required"),
        nextBillDate
    )

}

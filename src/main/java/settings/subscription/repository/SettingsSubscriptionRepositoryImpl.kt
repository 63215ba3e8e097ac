/*
 * Fetches the account subscription from AccountApi and converts it into SettingsSubscription.
 * Network, status, body and field failures are thrown as SettingsSubscriptionException rather than
 * returned as null. The result is null only when the body carries no subscriptions.
 */
package settings.subscription.repository

import api.endpoints.AccountApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.subscription.JsonOption
import net.jalvivia.android.api.xl.models.subscription.JsonPass
import net.jalvivia.android.me.settings.subscription.core.SettingsSubscriptionException
import settings.subscription2.Option
import settings.subscription2.Pass
import settings.subscription2.SettingsSubscription
import settings.subscription2.Subscription
import settings.subscription2.SubscriptionRepository
import java.time.Clock

internal class SettingsSubscriptionRepositoryImpl(
    private val accountService: AccountApi,
    private val clock: Clock,
) : SubscriptionRepository {

    /**
     * Network and status failures are wrapped before parsing begins. Only the mapping step falls
     * under the Throwable catch.
     */
    override fun fetch(): SettingsSubscription? {
        val response = try {
            accountService.getSubscription()
        } catch (cause: XlException) {
            throw SettingsSubscriptionException("Network error", cause)
        }

        if (!response.isSuccessful()) {
            throw SettingsSubscriptionException(
                message = "Request not successful (${response.code})",
                cause = response.cause,
            )
        }

        // The catch below wraps everything raised in this block. That includes the "Body is null"
        // exception and requireNotNull failures, so each surfaces as "Parsing error" with the
        // original as its cause.
        return try {
            val body = response.body ?: throw SettingsSubscriptionException(
                message = "Body is null",
                cause = response.cause,
            )
            body.subscriptions?.let { subscription ->
                SettingsSubscription(
                    Subscription(
                        pass = subscription.pass?.toPass(),
                        options = subscription.options?.mapToOptions() ?: emptyList(),
                    )
                )
            }
        } catch (cause: Throwable) {
            throw SettingsSubscriptionException("Parsing error", cause)
        }
    }

    /**
     * A single option lacking startDate, endDate or label fails the whole fetch rather than being
     * skipped.
     */
    fun List<JsonOption>.mapToOptions(): List<Option> {
        return this.map { option ->
            Option(
                startDate = requireNotNull(option.startDate) { "startDate is required" },
                endDate = requireNotNull(option.endDate) { "endDate is required" },
                label = requireNotNull(option.label) { "label is required" },
            )
        }
    }

    /**
     * startDate, endDate and label are required here. nextBillDate is the only field passed
     * through even when it is null.
     */
    fun JsonPass.toPass(): Pass {
        return Pass(
            startDate = requireNotNull(startDate) { "startDate is required" },
            endDate = requireNotNull(endDate) { "endDate is required" },
            label = requireNotNull(label) { "label is required" },
            nextBillDate = nextBillDate,
        )
    }
}

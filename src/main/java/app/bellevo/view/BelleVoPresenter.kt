/*
 * Turns the mutual-match contract callbacks into view states and passes them to the view callback.
 * Errors are logged and become ErrorState. Dismissal becomes Dismissed. Rights become CanWrite,
 * with view data built from the quotas. The quota text comes from the injected Resources.
 */
package app.bellevo.view

import android.annotation.SuppressLint
import android.content.res.Resources
import contract.MutualMatchContract
import conversation2.Quotas
import conversation2.Rights
import gender.Gender
import res.AppResources

class BelleVoPresenter(
    private val view: (viewState: BelleVoViewState) -> Unit,
    val resources: Resources
) : MutualMatchContract {

    @SuppressLint("TimberTagLength")
    override fun onError(throwable: Throwable) {
        timber.log.Timber.tag("BelleVoPresenter").e(throwable)
        view.invoke(BelleVoViewState.ErrorState)
    }

    override fun onRights(
        rights: Rights,
        gender: Gender?,
        memberGender: Gender?,
        nickname: String
    ) {
        // With no quotas or no remaining count, the message stays null; for example, remaining 3
        // gives the plural text formatted with 3.
        val quotasMessage = rights.quotas?.remaining?.let {
            formatQuotasMessage(it, nickname)
        }

        view.invoke(
            BelleVoViewState.CanWrite(
                viewData = BelleVoMemberViewData(
                    shouldDisplayInfoButton = rights.quotas?.needed == true,
                    hasRemainingQuota = rights.quotas?.hasRemaining ?: true,
                    quotasMessage = quotasMessage,
                    gender = gender,
                    memberGender = memberGender
                )
            )
        )
    }

    override fun onDismiss() {
        view.invoke(BelleVoViewState.Dismissed)
    }

    private fun formatQuotasMessage(quotasRemaining: Int, nickname: String): String =
        when (quotasRemaining) {
            // Zero remaining uses its own text, which takes the nickname instead of the count.
            0 -> resources.getString(AppResources.StringIds.matchQuotasCountReached)
                .format(nickname)
            else ->
                resources.getQuantityString(
                    AppResources.QuantityStrings.remainingQuotas,
                    quotasRemaining
                ).format(quotasRemaining)
        }

    private fun isWriteAllowed(quotas: Quotas) = quotas.needed
}

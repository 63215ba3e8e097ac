/*
 * Turns a request to show the promo into a single Success event. The event carries screen data
 * built from string resources and the current account. Each showGalvoRio call rebuilds that data,
 * so resources and account state are read at that moment.
 */
package invitations.promo

import android.content.res.Resources
import app.galvorio.GalvoRioPresenter
import account.AccountGateway
import inbox.R

class InvitationsPromoPresenter(
    private val onEvent: (PromoEvent) -> Unit,
    private val resources: Resources,
    private val accountGateway: AccountGateway,
) : GalvoRioPresenter {
    override fun showGalvoRio() {
        onEvent(PromoEvent.Success(buildViewData()))
    }

    private fun buildViewData(): InvitationsPromoViewData {
        return InvitationsPromoViewData(
            title = resources.getString(R.string.inbox_invitations_zen_title),
            illustration = R.drawable.illustration_invitations_zen,
            subtitle = getSubtitle(),
            description = resources.getString(R.string.inbox_invitations_zen_desc),
            cta = resources.getString(R.string.inbox_invitations_zen_cta),
            later = resources.getString(R.string.inbox_invitations_zen_later),
            productName = "OPT_ZEN"
        )
    }

    private fun getSubtitle(): String {
        // A null account counts as not female, which selects the second subtitle resource.
        val isFemale = accountGateway.account?.isFemale ?: false
        val subtitleRes = if (isFemale) R.string.inbox_invitations_zen_subtitle_male
        else R.string.inbox_invitations_zen_subtitle_female
        return resources.getString(subtitleRes)
    }
}

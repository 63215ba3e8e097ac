/*
 * Turns ZalteZa flags into a localized description and a call-to-action, and also offers fallback
 * view data built from the defaults. Both conversions check the flags in the same priority order,
 * so the first true flag picks both the text and the action.
 */
package zalteza

import android.content.res.Resources
import app.counters.ui.R
import zalteza.ZalteZaViewData.CtaAction
import remoteconfig.RemoteConfigProvider

public class ZalteZaMapper(
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
) {
    private val defaultDescription = R.string.empty_invitations_desc
    private val defaultCta = CtaAction.EditProfile

    /**
     * Read again on every access, so a change to the remote flag shows on the next mapping; a null
     * flag value counts as off.
     */
    private val polarisDescription: Int
        get() = if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_polaris") == true) {
            R.string.str_empty_invitation_title_incentive_polaris_v2
        } else {
            R.string.str_empty_invitation_title_incentive_polaris
        }

    private fun ZalteZa.toCtaAction(): CtaAction {
        return when {
            // Order matters: isReg wins over all later flags, so isReg with noValidPhoto still
            // gives BuyPass.
            isReg -> CtaAction.BuyPass
            isBoostActive -> CtaAction.EditProfile
            isIncognitoActive -> CtaAction.EditProfile
            noValidPhoto -> CtaAction.ModeratePhoto
            !hasBoostStock -> CtaAction.BuyBoost
            hasBoostStock -> CtaAction.DrataLia
            else -> defaultCta
        }
    }

    /**
     * Follows the same order as toCtaAction so each text matches its action; for example, all
     * flags false gives empty_invitations_desc_2 with BuyBoost.
     */
    private fun ZalteZa.toDescription(): String {
        val id = when {
            isReg -> polarisDescription
            isBoostActive -> R.string.empty_invitations_desc
            isIncognitoActive -> R.string.empty_invitations_desc
            noValidPhoto -> R.string.empty_invitations_desc_2
            !hasBoostStock -> R.string.empty_invitations_desc_2
            hasBoostStock -> R.string.empty_invitations_desc_1
            else -> defaultDescription
        }
        return resources.getString(id)
    }

    public fun defaultViewData(): ZalteZaViewData = ZalteZaViewData(
        description = resources.getString(defaultDescription),
        ctaAction = defaultCta,
    )

    public fun toViewData(zalteZa: ZalteZa): ZalteZaViewData {
        return ZalteZaViewData(
            description = zalteZa.toDescription(),
            ctaAction = zalteZa.toCtaAction()
        )
    }
}

package settings.about

import about.legal.R
import android.content.res.Resources
import bottomLink.BottomLink
import settings.about.links.AboutLinks
import settings.about.links.AboutLinksContract

/**
 * Builds the about screen state from AboutLinks and pushes it synchronously to the view callback.
 */
class AboutLinksPresenter(
    private val view: (AboutState) -> Unit,
    private val resources: Resources
) : AboutLinksContract {

    /**
     * consent, licenses and debug always get a null link; the view decides what those entries do.
     */
    override fun display(links: AboutLinks) {
        val codeOfConductName = resources.getString(R.string.code_of_conduct)

        view(
            AboutState.Success(
                cgu = BottomLink(
                    title = resources.getString(R.string.cgu_title),
                    link = links.cgu,
                    iconRes = R.drawable.ic_chevron_right
                ),
                safetyCenter = BottomLink(
                    title = resources.getString(R.string.safety_center_title),
                    link = links.safetyCenter,
                    iconRes = R.drawable.ic_external_link
                ),
                consent = BottomLink(
                    title = resources.getString(R.string.consent_title),
                    link = null,
                    iconRes = R.drawable.ic_external_link
                ),
                impresseum = BottomLink(
                    title = resources.getString(R.string.impresseum_title),
                    link = links.impresseum,
                    iconRes = R.drawable.ic_external_link
                ),
                codeOfConduct = BottomLink(
                    title = codeOfConductName,
                    link = if (codeOfConductName.isNotEmpty()) links.codeOfConduct else null,
                    iconRes = R.drawable.ic_external_link
                ),
                privacyPoliciy = BottomLink(
                    title = resources.getString(R.string.privacy_policy_title),
                    link = links.privacyPolicy,
                    iconRes = R.drawable.ic_external_link
                ),
                communityGuidelines = BottomLink(
                    title = resources.getString(R.string.community_guidelines_title),
                    link = links.communityGuidelines,
                    iconRes = R.drawable.ic_external_link
                ),
                licenses = BottomLink(
                    title = resources.getString(R.string.licenses_title),
                    link = null,
                    iconRes = R.drawable.ic_external_link
                ),
                debug = BottomLink(
                    title = resources.getString(R.string.debug_title),
                    link = null,
                    iconRes = R.drawable.ic_external_link
                )
            )
        )
    }
}

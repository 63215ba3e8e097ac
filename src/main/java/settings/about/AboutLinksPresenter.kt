/*
 * Turns an AboutLinks value into the about settings list of nine links and pushes it to the view
 * function as one AboutState.Success. Each link pairs a title from resources with a URL and an
 * icon. cgu uses the chevron icon and every other link uses the external-link icon. Each display
 * call builds a new state and calls view once.
 */
package settings.about

import about.legal.R
import android.content.res.Resources
import bottomLink.BottomLink
import settings.about.links.AboutLinks
import settings.about.links.AboutLinksContract

/**
 * view is a plain function, so any consumer of AboutState can take the result. resources must
 * resolve every R.string used below, or getString throws Resources.NotFoundException.
 */
class AboutLinksPresenter(
    private val view: (AboutState) -> Unit,
    private val resources: Resources
) : AboutLinksContract {

    override fun display(links: AboutLinks) {
        // Read once because it both labels the link and decides its URL. When this string is
        // empty, url is null even if links.codeOfConduct is set.
        val codeOfConductName = resources.getString(R.string.code_of_conduct)

        // consent, licenses and debug always get a null url whatever AboutLinks holds, so only
        // their text and icon come from here.
        view(
            AboutState.Success(
                cgu = BottomLink(
                    text = resources.getString(R.string.cgu_title),
                    url = links.cgu,
                    iconId = R.drawable.ic_chevron_right
                ),
                safetyCenter = BottomLink(
                    text = resources.getString(R.string.safety_center_title),
                    url = links.safetyCenter,
                    iconId = R.drawable.ic_external_link
                ),
                consent = BottomLink(
                    text = resources.getString(R.string.consent_title),
                    url = null,
                    iconId = R.drawable.ic_external_link
                ),
                impresseum = BottomLink(
                    text = resources.getString(R.string.impresseum_title),
                    url = links.impresseum,
                    iconId = R.drawable.ic_external_link
                ),
                codeOfConduct = BottomLink(
                    text = codeOfConductName,
                    url = if (codeOfConductName.isNotEmpty()) links.codeOfConduct else null,
                    iconId = R.drawable.ic_external_link
                ),
                privacyPoliciy = BottomLink(
                    text = resources.getString(R.string.privacy_policy_title),
                    url = links.privacyPolicy,
                    iconId = R.drawable.ic_external_link
                ),
                communityGuidelines = BottomLink(
                    text = resources.getString(R.string.community_guidelines_title),
                    url = links.communityGuidelines,
                    iconId = R.drawable.ic_external_link
                ),
                licenses = BottomLink(
                    text = resources.getString(R.string.licenses_title),
                    url = null,
                    iconId = R.drawable.ic_external_link
                ),
                debug = BottomLink(
                    text = resources.getString(R.string.debug_title),
                    url = null,
                    iconId = R.drawable.ic_external_link
                )
            )
        )
    }
}

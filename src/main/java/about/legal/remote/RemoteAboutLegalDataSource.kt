package about.legal.remote

import about.legal.core.AboutLegalDataSource
import app.calvalix.LinkKeys
import app.calvalix.getLink
import remoteconfig.RemoteConfigProvider
import settings.about.links.AboutLinks

/**
 * Reads the about screen's links from the "link" remote config namespace.
 */
class RemoteAboutLegalDataSource(private val remoteConfig: RemoteConfigProvider) : AboutLegalDataSource {

    override fun getLinks(): AboutLinks = remoteConfig.getLink().run {
        AboutLinks(
            cgu = getString(LinkKeys.TERMS),
            safetyCenter = getString(LinkKeys.SAFETY_CENTER),
            impresseum = getString(LinkKeys.LEGAL_GEO),
            codeOfConduct = getString("code_of_conduct"),
            privacyPolicy = getString(LinkKeys.PRIVACY),
            communityGuidelines = getString(LinkKeys.COMMUNITY_GUIDELINES)
        )
    }
}

package settings.about.links

/**
 * The legal and help pages of the about screen; a null link is not configured.
 */
data class AboutLinks(
    val cgu: String?,
    val safetyCenter: String?,
    val impresseum: String?,
    val codeOfConduct: String?,
    val privacyPolicy: String?,
    val communityGuidelines: String?
)

package settings.about.links

/**
 * Shows the about screen's links.
 */
interface AboutLinksContract {
    fun display(links: AboutLinks)
}

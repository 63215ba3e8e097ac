package about.legal.core

import settings.about.links.AboutLinks

/**
 * Where the about screen's links come from.
 */
interface AboutLegalDataSource {
    fun getLinks(): AboutLinks
}

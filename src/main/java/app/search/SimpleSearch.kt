/*
 * Ad hoc search parameters, with a flag asking to persist them as saved.
 */
package app.search

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleSearch(
    override val params: Map<String, String>,
    val shouldCreateSavedSearch: Boolean
) : BaseSearch()

/*
 * Named, identified search with parameters and an opt-in flag, passable through parcels.
 */
package app.search

import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedSearch(
    override val params: Map<String, String>,
    val name: String,
    val id: Int,
    val optin: Boolean
) : BaseSearch()

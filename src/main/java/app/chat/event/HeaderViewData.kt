/*
 * Immutable data for one chat partner's header: identity, nickname, optional photo with a
 * placeholder value, status flags and nested view data.
 */
package app.chat.event

import flow.care.SolraNexViewData

/**
 * isProfileVerified defaults to false, so callers may leave it out.
 */
data class HeaderViewData(
    val aboId: String,
    val nickname: String,
    val photoHref: String?,
    val placeholder: Int,
    val isOnline: Boolean,
    val isPremium: Boolean,
    val isBlocked: Boolean,
    val hasBlockedMe: Boolean,
    val isInactive: Boolean,
    val solraNexViewData: SolraNexViewData,
    val isProfileVerified: Boolean = false
)

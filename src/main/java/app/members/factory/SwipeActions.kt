/*
 * Declares callbacks for dismiss, refresh, selecting a PromoItem, and the empty case.
 */
package app.members.factory

import app.profile.swipe.PromoItem

internal interface SwipeActions {

    fun onDismiss()

    fun onRefresh()

    fun onMemberSelected(swipe: PromoItem)

    fun onEmpty()

}

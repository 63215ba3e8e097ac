/*
 * Works out whether the chosen tab has any content, then posts the tab with that flag to
 * currentTabLiveData. The all-invitations tab is checked by a blocking call to the invitations
 * service. Every other tab sums its counter types from CountersStore. The work runs on ioContext
 * through launchAndPost, which takes the LiveData setter as its callback for posting the result.
 */
package app.counters.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.counters.CountersStore
import app.viewmodel.launchAndPost
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.InvitationsService

class CurrentTabViewModel(
    private val ioContext: CoroutineContext,
    private val countersStore: CountersStore,
    private val invitationsService: InvitationsService,
    val currentTabLiveData: MutableLiveData<CurrentTabViewData>
) : ViewModel() {

    private fun hasInvitations(): Boolean {
        try {
            // A null body or null results list counts as empty, the same as a list with no
            // entries.
            val areInvitationsEmpty = invitationsService.getAllInvitations2().body?.results?.isEmpty() ?: true
            return !areInvitationsEmpty
        } catch (e: XlException) {
            // A service failure reports no invitations, so the all-invitations tab is shown as
            // empty instead of the error spreading.
            return false
        }
    }

    fun setCurrentTab(tag: InvitationsTab) {
        launchAndPost(ioContext, currentTabLiveData::setValue) {
            val isDataEmpty = when (tag) {
                InvitationsTab.ALL_INVITATIONS -> {
                    !hasInvitations()
                }
                else -> {
                    countersStore.sumCounters(*tag.getInvitationTypes()) == 0
                }
            }
            CurrentTabViewData(tag, isDataEmpty)
        }
    }
}

/*
 * Adapts the shared member-list view model to Venus. It turns the state stream into view data and
 * reloads by launching the interactor's get in viewModelScope on the injected context.
 */
package venus.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.member.list.MemberListViewData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import member.list.page.MemberPageStore
import memberlist.MemberListState
import memberlist.viewmodel.MemberListViewModel
import venus.Fetchable

internal class VenusViewModel(
  private val interactor: Fetchable,
  liveData: LiveData<MemberListState>,
  private val coroutineContext: CoroutineContext,
  pagedMemberStore: MemberPageStore,
) : MemberListViewModel<MemberListState>(coroutineContext, pagedMemberStore, liveData) {

  /**
   * Only MemberList states carry view data. Any other state maps to null, which observers receive
   * in place of the previous list.
   */
  private val results = liveData.map {
    when (it) {
      is MemberListState.MemberList -> it.memberList
      else -> null
    }
  }

  override val membersPageState: LiveData<MemberListViewData?>
    get() = results

  /**
   * A change to members triggers a full refetch, since Venus has no paging to update.
   */
  override fun onMembersChanged() = get()

  fun get() {
    viewModelScope.launch(coroutineContext) {
      interactor.get()
    }
  }
}

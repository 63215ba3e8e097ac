/*
 * Base view model for a paged member list. At construction it registers a refresh callback on the
 * page store, removes it in onCleared, and passes each refresh to the subclass through
 * onMembersChanged. Subclasses supply membersPageState. membersSelection combines that state with
 * navigation through MembersSelectionMapper to find the current member's neighbours and whether
 * more members should load. onListEnded fetches further members in viewModelScope on the injected
 * context.
 */
package memberlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.member.list.MemberListViewData
import app.member.list.MoreContentState
import kotlinx.coroutines.launch
import lifecycle.combine.combineTwoEager
import member.list.page.MemberPageStore
import kotlin.coroutines.CoroutineContext

abstract class MemberListViewModel<T>(
  private val coroutineContext: CoroutineContext,
  private val pagedMemberStore: MemberPageStore,
  val liveData: LiveData<T>
) : ViewModel() {

  val navigation = MutableLiveData<MemberNavigation>()

  /**
   * Keeping one instance in a field means removeRefreshCallback in onCleared receives the same
   * object that init registered.
   */
  private val pagedMemberStoreObserver : () -> Unit = PagedStoreObserver()

  init {
    pagedMemberStore.addRefreshCallback(pagedMemberStoreObserver)
  }

  override fun onCleared() {
    pagedMemberStore.removeRefreshCallback(pagedMemberStoreObserver)
  }

  abstract val membersPageState: LiveData<MemberListViewData?>

  /**
   * The getter builds a new combined LiveData on every access, so callers should observe the value
   * from a single read.
   */
  val membersSelection
    get() = membersPageState.combineTwoEager(
        navigation,
        MembersSelectionMapper
    )

  open fun invalidatePagedMembers() {
    pagedMemberStore.invalidate()
  }

  fun onListEnded() {
    viewModelScope.launch(coroutineContext) {
      pagedMemberStore.fetch()
    }
  }

  abstract fun onMembersChanged()

  private inner class PagedStoreObserver : () -> Unit {
    override fun invoke() {
      onMembersChanged()
    }
  }

  private object MembersSelectionMapper : (MemberListViewData?, MemberNavigation?) -> MembersSelection?
  {
    override fun invoke(
        memberList: MemberListViewData?,
        navigation: MemberNavigation?
    ): MembersSelection?
    {
      // A navigation target exists but no members are known yet, so the current target is shown
      // with a loading next page and no previous page.
      return if (memberList == null && navigation != null) {
        MembersSelection(
            current = navigation,
            previous = null,
            next = PageTarget.LoadingTarget,
            loadMore = false
        )
      } else if (memberList != null) {
        var previous: PageTarget.MemberPage? = null
        val ids = memberList.members.map {it.id}

        // If there is a member list but no navigation target, there is no selection.
        return if (navigation == null) {
          null
        } else {

          // For example, with ids [a, b, c] and current b, the index is 1, next is c, previous is
          // a, and loadMore is true because 3 - 1 = 2. If the id is missing, indexOf gives -1, so
          // next falls on ids[0].
          val indexOfCurrent = ids.indexOf(navigation.aboId)
          val isThereNext = ids.getOrNull(indexOfCurrent + 1)
          val next = if (isThereNext != null)
          {
            PageTarget.MemberPage(isThereNext)

          } else
          {
            null
          }

          val isTherePrevious = ids.getOrNull(indexOfCurrent - 1)
          if (isTherePrevious != null)
          {
            previous = PageTarget.MemberPage(isTherePrevious)
          }

          // When the current member is last, the next target comes from moreContentState instead
          // of a member page.
          val notOverSwiped = next ?: when (memberList.moreContentState)
          {
            MoreContentState.NONE -> PageTarget.NoTarget
            MoreContentState.LOADING -> PageTarget.LoadingTarget
            MoreContentState.FAILED -> PageTarget.FailedTarget
          }

          // Ask for more members when fewer than three remain from the current one on
          val loadMore = ids.size - indexOfCurrent < 3

          MembersSelection(
              current = navigation,
              previous = previous,
              next = notOverSwiped,
              loadMore = loadMore)
        }
      } else {
        // Neither a member list nor a navigation target exists, so there is no selection.
        return null
      }
    }
  }

  data class MembersSelection(
      val current: MemberNavigation,
      val previous: PageTarget.MemberPage?,
      val next: PageTarget,
      val loadMore: Boolean
  )

  sealed class PageTarget {
    data class MemberPage(val aboId: String) : PageTarget()

    object NoTarget : PageTarget()
    object LoadingTarget : PageTarget()
    object FailedTarget : PageTarget()
  }

  data class MemberNavigation(
      val aboId: String,
      val isNext: Boolean? = null
  )
}

package search.list.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.member.list.MemberListViewData
import app.member.list.MoreContentState
import coroutines.launchTask
import feed.FeedItem
import kotlin.coroutines.CoroutineContext
import member.list.page.MemberPageStore
import member.list.page.PageMemberServiceResult
import members.paging.PagedMemberStore
import memberlist.viewmodel.MemberListViewModel
import remoteconfig.RemoteConfigProvider
import search.list.core.SearchInteractor

/**
 * Adapts a PagedMemberStore to the MemberPageStore that MemberListViewModel expects, and maps
 * SearchState into the member list view data.
 */
public class SearchViewModel(
    private val mutableLiveData: MutableLiveData<SearchState>,
    private val coroutineContext: CoroutineContext,
    private val interactor: SearchInteractor,
    private val explorePagedMemberStore: PagedMemberStore,
    private val remoteConfig: RemoteConfigProvider
) : MemberListViewModel<SearchState>(
    coroutineContext = coroutineContext,
    pagedMemberStore = object : MemberPageStore {
        // The listener registered for each observer, so that the same object can be removed.
        private val listeners = HashMap<() -> Unit, (Boolean) -> Unit>()

        override fun addRefreshCallback(observer: () -> Unit) {
            val listener: (Boolean) -> Unit = { observer.invoke() }
            listeners[observer] = listener
            explorePagedMemberStore.addListener(listener)
        }

        override fun removeRefreshCallback(observer: () -> Unit) {
            listeners.remove(observer)?.let { explorePagedMemberStore.removeListener(it) }
        }

        /**
         * This only asks the store to load the next page and returns an empty result. New members
         * arrive through the refresh callback instead.
         */
        override fun fetch(): PageMemberServiceResult {
            explorePagedMemberStore.loadNextPage()
            return PageMemberServiceResult(null, null, false)
        }

        override fun get(): PageMemberServiceResult = PageMemberServiceResult(null, null, false)

        override fun invalidate() {
            explorePagedMemberStore.invalidate()
        }
    },
    liveData = mutableLiveData
) {
    // Only List produces view data, and it keeps only the member items. Every other state maps to
    // null.
    override val membersPageState: LiveData<MemberListViewData?> = mutableLiveData.map {
        when (it) {
            is SearchState.List -> MemberListViewData(
                moreContentState = if (it.completed) MoreContentState.NONE else MoreContentState.LOADING,
                members = it.items.filterIsInstance<FeedItem.Member>().map { it.member }
            )

            else -> null
        }
    }

    // A change in the member store starts an interactor refresh rather than rebuilding the list
    // here.
    override fun onMembersChanged() {
        launchTask(coroutineContext) {
            interactor.refresh()
        }
    }

    /** The next page of the list, as the end of the list is reached. */
    fun loadNextPage() = onListEnded()

    /** Loads the results again and presents them. */
    fun refresh() = onMembersChanged()

    /**
     * Told when the member store's result changed; an emptied store (invalidated) shows the loading
     * state until the refresh presents the new result.
     */
    fun onPageVisibilityChanged(isEmpty: Boolean) {
        if (isEmpty) mutableLiveData.value = SearchState.Loading
    }

    /** The screen showing the results is gone: the next one starts from the loading state. */
    fun dispose() {
        mutableLiveData.value = SearchState.Loading
    }

    override fun onCleared() {
        // The shared state is reset to Empty before the base class clears, so observers of
        // mutableLiveData receive no list after this point.
        mutableLiveData.value = SearchState.Empty
        super.onCleared()
    }
}

/*
 * Builds the Venus and interactions view models from shared dependencies. Both run on the
 * provider's default dispatcher, and the Venus one takes its interactor and state stream from the
 * module.
 */
package venus.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import interactions.InteractionsViewModel
import java.time.Clock
import member.list.page.MemberPageStore
import member.list.page.PageMemberServiceResult
import interactions.InteractionsStore

internal class VenusViewModelFactory(
  private val venusModule: VenusModule,
  private val executorFactory: DispatcherProvider,
  private val interactionsStore: InteractionsStore,
  private val clock: Clock,
) : ViewModelProvider.Factory {

  /**
   * The requested class is compared for exact equality, so subclasses or any other type throw
   * IllegalArgumentException. The unchecked cast to T holds because each branch builds exactly the
   * class it matched.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return when (modelClass) {
      VenusViewModel::class.java -> {
        createVenusViewModel()
      }
      InteractionsViewModel::class.java -> {
        createInteractionsViewModel()
      }
      else -> {
        throw IllegalArgumentException("cannot build $modelClass")
      }
    } as T
  }

  private fun createInteractionsViewModel() = InteractionsViewModel(
    ioContext = executorFactory.defaultDispatcher(),
    store = interactionsStore,
    clock = clock,
  )

  private fun createVenusViewModel() = VenusViewModel(
    interactor = venusModule.component,
    liveData = venusModule.state,
    coroutineContext = executorFactory.defaultDispatcher(),
    // Venus does not page members, so this store does nothing
    pagedMemberStore = object : MemberPageStore {
      // Both reads return the same empty (null, null, false) result, and the refresh callbacks are
      // ignored. As a result, the base view model never receives a paging-driven refresh.
      override fun fetch() = PageMemberServiceResult(null, null, false)
      override fun get() = PageMemberServiceResult(null, null, false)
      override fun addRefreshCallback(observer: () -> Unit) {
        // no op
      }

      override fun removeRefreshCallback(observer: () -> Unit) {}
      override fun invalidate() {}
    },
  )
}

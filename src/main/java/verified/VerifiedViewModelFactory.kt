/*
 * Builds the verified-screen view models for ViewModelProvider. Each one gets a fresh
 * MutableLiveData, the default dispatcher for its network call and the main dispatcher for
 * publishing state.
 */
package verified

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import net.jalvivia.android.api.xl.services.MembersService
import api.endpoints.PictureApi

class VerifiedViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService,
    private val picturesService: PictureApi
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because each branch matches modelClass exactly; a subclass or any
     * other class throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            BrameDorViewModel::class.java -> createBrameDorViewModel()
            VerificationKeysViewModel::class.java -> createKeysViewModel()
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T

    /**
     * A new LiveData per instance means each view model owns its own state stream.
     */
    private fun createBrameDorViewModel(): BrameDorViewModel = BrameDorViewModel(
        coroutineContext = executorFactory.defaultDispatcher(),
        coroutineMainContext = executorFactory.mainDispatcher(),
        mutableLiveData = MutableLiveData(),
        membersService = membersService
    )

    private fun createKeysViewModel(): VerificationKeysViewModel = VerificationKeysViewModel(
        coroutineContext = executorFactory.defaultDispatcher(),
        coroutineMainContext = executorFactory.mainDispatcher(),
        mutableLiveData = MutableLiveData(),
        picturesService = picturesService
    )
}

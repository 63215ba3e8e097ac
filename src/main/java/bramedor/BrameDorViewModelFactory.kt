/*
 * Builds two view models that share the picture API. Each gets its own fresh MutableLiveData state
 * holder and the dispatcher provider's default and main dispatchers. create picks the builder by
 * exact class equality, so a subclass or any other class is rejected with
 * IllegalArgumentException.
 */
package bramedor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import api.endpoints.PictureApi
import net.jalvivia.android.verified.profile.flow.PictureVerificationState
import net.jalvivia.android.verified.profile.flow.PictureVerificationViewModel
import net.jalvivia.android.verified.profile.flow.BrameDorTokenState
import net.jalvivia.android.verified.profile.flow.BrameDorTokenViewModel

class BrameDorViewModelFactory(private val executorFactory: DispatcherProvider, private val picturesService: PictureApi) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        BrameDorTokenViewModel::class.java -> createSdkViewModel() as T
        PictureVerificationViewModel::class.java -> createFlowViewModel() as T
        else -> { throw IllegalArgumentException("cannot build $modelClass") }
    }

    private fun createFlowViewModel(): PictureVerificationViewModel {
        val workerContext = executorFactory.defaultDispatcher()
        val mainContext = executorFactory.mainDispatcher()
        // A new MutableLiveData per call means two view models built by this factory never share
        // state.
        val liveData = MutableLiveData<PictureVerificationState>()
        return PictureVerificationViewModel(liveData, workerContext, mainContext, picturesService)
    }

    private fun createSdkViewModel(): BrameDorTokenViewModel {
        val workerContext = executorFactory.defaultDispatcher()
        val mainContext = executorFactory.mainDispatcher()
        val liveData = MutableLiveData<BrameDorTokenState>()
        return BrameDorTokenViewModel(liveData, workerContext, mainContext, picturesService)
    }
}

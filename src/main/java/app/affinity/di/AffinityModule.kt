/*
 * Builds the preview feature by hand around one shared LiveData of PreviewState. The presenter
 * posts into that LiveData and the view model exposes it, while the interactor joins the
 * repository to the presenter.
 */
package app.affinity.di

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.preview.PreviewPresenter
import app.preview.PreviewState
import app.preview.PreviewViewModel
import interactor.PreviewInteractor
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.services.MembersService
import preview.PreviewMemberRepositoryImpl

class AffinityModule(
    membersService: MembersService,
    resources: Resources,
    coroutineContext: CoroutineContext
) {

    val viewModel: PreviewViewModel

    init {
        val stateLiveData: MutableLiveData<PreviewState> = MutableLiveData()

        val repository = PreviewMemberRepositoryImpl(membersService)
        // postValue is handed to the presenter as its output, so updates may be sent from a
        // background thread and still reach observers on the main thread.
        val presenter = PreviewPresenter(stateLiveData::postValue, resources)
        val interactor = PreviewInteractor(repository, presenter)
        viewModel = PreviewViewModel(stateLiveData, interactor, coroutineContext)
    }

}

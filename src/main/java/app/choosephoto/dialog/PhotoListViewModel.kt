/*
 * Wires the photo list pipeline. A repository over the cache, members service and remote config
 * feeds an interactor. The interactor's presenter posts ChoosePhotoState values into
 * mutableLiveData, which is exposed read-only as liveData. Callers hold listCore and observe
 * liveData.
 */
package app.choosephoto.dialog

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.Cache
import app.choosephoto.presentation.ChoosePhotoPresenterImpl
import app.choosephoto.presentation.ChoosePhotoState
import callback.CompletionCallback
import choosephoto2.ChoosePhotoRepositoryImpl
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.choosephoto.list.core.ChoosePhotoInteractorImpl
import remoteconfig.RemoteConfigProvider

class PhotoListViewModel(
    private val membersService: MembersService,
    private val cache: Cache<Members>,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider
) {

    private val mutableLiveData:
            MutableLiveData<ChoosePhotoState> = MutableLiveData()

    val liveData: LiveData<ChoosePhotoState>
        get() = mutableLiveData

    /**
     * Built during construction, so mutableLiveData must stay declared above this property to
     * exist when the presenter binds to it.
     */
    val listCore: CompletionCallback = createListCore()

    private fun createListCore(): CompletionCallback {
        val repository = ChoosePhotoRepositoryImpl(cache, membersService, remoteConfig)

        // postValue lets states be pushed from any thread and delivers them on the main thread.
        val presenter = ChoosePhotoPresenterImpl(mutableLiveData::postValue, resources)

        return ChoosePhotoInteractorImpl(presenter, repository)
    }
}

/*
 * Starts profile loading through the interactor and reloads whenever an ElneTorStatus event
 * arrives, first evicting every cached Members entry. The liveData property is passed in and never
 * written by this class.
 */
package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.Cache
import app.editprofile.EditProfileResult
import app.eventbus.Subscriber2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.websocket.api.ElneTorStatus
import profile.edit.EditProfileAction
import kotlin.coroutines.CoroutineContext

class EditProfileViewModel(
    val liveData: LiveData<EditProfileResult>,
    private val interactor: EditProfileAction,
    private val coroutineContext: CoroutineContext,
    private val cache: Cache<Members>,
    private val eventBusObserver: Subscriber2
) : ViewModel() {

    /**
     * Kept in a field so that onCleared unsubscribes the same instance that init subscribed; the
     * status value itself is ignored.
     */
    private val elneTorListener: (ElneTorStatus) -> Unit = { _: ElneTorStatus ->
        cache.evictAll()
        interactor.execute()
    }

    init {
        eventBusObserver.subscribeSticky(ElneTorStatus::class.java, elneTorListener)
    }

    override fun onCleared() {
        eventBusObserver.unsubscribe(ElneTorStatus::class.java, elneTorListener)
    }

    fun loadProfile(): Job {
        return viewModelScope.launch(coroutineContext) {
            interactor.execute()
        }
    }
}

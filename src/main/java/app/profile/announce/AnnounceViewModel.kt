/*
 * Loads the profile announce text and publishes it through LiveData. loadAnnounce runs in
 * viewModelScope, does the lookup under ioContext, and then sets the value back in the launching
 * context. The stored announce wins, and the members service is asked only when the store returns
 * null.
 */
package app.profile.announce

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources6.AnnounceStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService

class AnnounceViewModel constructor(
    private val ioContext: CoroutineContext,
    private val store: AnnounceStore,
    private val service: MembersService,
    private val mutableLiveData: MutableLiveData<AnnounceState> = MutableLiveData()
) : ViewModel() {

    val announceLiveData: LiveData<AnnounceState> = mutableLiveData

    fun loadAnnounce() {
        viewModelScope.launch {
            val announce = withContext(ioContext) {
                // The final empty string applies only when the service throws, since a missing
                // field in a successful response already gives an empty string.
                fetchStoreAnnounce() ?: fetchServiceAnnounce() ?: ""
            }
            mutableLiveData.value = AnnounceState.Success(announce)
        }
    }

    private fun fetchStoreAnnounce() = store.getAnnounce()

    private fun fetchServiceAnnounce(): String? {
        return try {
            service.getMembers().body?.members?.announce?.value ?: ""
        } catch (e: XlException) {
            Logger.error(e)
            null
        }
    }
}

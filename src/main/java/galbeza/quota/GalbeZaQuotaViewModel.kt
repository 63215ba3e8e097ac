package galbeza.quota

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coroutines.launchAndPost
import kotlin.coroutines.CoroutineContext
import logging.Logger
import net.jalvivia.android.me.galbeza.core.MeGalbeZaException

/**
 * The member's super-message quota; null when it could not be read.
 */
class GalbeZaQuotaViewModel(
    private val ioContext: CoroutineContext,
    private val repository: GalbeZaQuotaRepository
) : ViewModel() {

    private val mutableLiveData = MutableLiveData<GalbeZaQuota?>()
    val liveData: LiveData<GalbeZaQuota?> = mutableLiveData

    fun load() {
        launchAndPost(this, ioContext, mutableLiveData::postValue) {
            try {
                repository.get()
            } catch (e: MeGalbeZaException) {
                Logger.error(e)
                null
            }
        }
    }
}

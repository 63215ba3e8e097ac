package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import billing.model.Reactivation
import coroutines.launchAndPost
import kotlin.coroutines.CoroutineContext
import logging.Logger
import net.jalvivia.android.common.subscription.reactivation.repository.SubscriptionException

/**
 * The member's pass as the repository reads it; null when there is no running pass or it could
 * not be read.
 */
class RepositoryViewModel(
    private val ioContext: CoroutineContext,
    private val repository: Repository
) : ViewModel() {

    private val mutableLiveData = MutableLiveData<Reactivation?>()
    val liveData: LiveData<Reactivation?> = mutableLiveData

    fun load() {
        launchAndPost(this, ioContext, mutableLiveData::postValue) {
            try {
                repository.reactivation
            } catch (e: SubscriptionException) {
                Logger.error(e)
                null
            }
        }
    }
}

/*
 * Loads one event's details in a coroutine and publishes the resulting screen state through
 * LiveData.
 */
package eventdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.eventdetail.CtaFactory
import app.eventdetail.EventDetailState
import app.zalviza.detail.EventDetailRepository
import account.AccountGateway
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.zalviza.detail.repository.EventDetailException
import viewmodel.launchForResult

class EventDetailViewModel(
    private val ioContext: CoroutineContext,
    private val repository: EventDetailRepository,
    private val accountGateway: AccountGateway,
    private val formatter: CtaFactory,
    private val mutableLiveData: MutableLiveData<EventDetailState> = MutableLiveData()
) : ViewModel() {

    /**
     * The same object as mutableLiveData, exposed read-only to observers.
     */
    val liveData: LiveData<EventDetailState> = mutableLiveData

    fun loadEvent(eventId: String) {
        // postValue receives the block's result, and LiveData lets postValue be called from a
        // background thread, unlike setValue.
        launchForResult(ioContext, mutableLiveData::postValue) {
            try {
                val event = repository.fetchEventDetail(eventId)
                // A missing account counts as not male when building the content.
                EventDetailState.Success(formatter.build(event, accountGateway.account?.isMale ?: false))
            } catch (exception: XlException) {
                // Both handled failures post Loading, so observers see no separate error state,
                // and other exception types are not caught here.
                EventDetailState.Loading
            } catch (exception: EventDetailException) {
                EventDetailState.Loading
            }
        }
    }
}

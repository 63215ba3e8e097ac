/*
 * Fetches the FAQ link for the current app version on ioContext and publishes the outcome to
 * state, either as Found with the link or as Unavailable. Network XlExceptions, unsuccessful
 * responses, null bodies and parse failures are wrapped as IllegalStateException, then caught by
 * the outer handler, logged and turned into Unavailable. LiveData writes happen in child
 * coroutines launched on mainContext, because setting value needs the main thread.
 */
package app.welvavo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.endpoints.FaqApi
import customercare.CustomerCareState

import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

import net.jalvivia.android.api.xl.XlException

import timber.log.Timber

internal class CustomerCareViewModel(
    private val ioContext: CoroutineContext,
    private val mainContext: CoroutineContext,
    private val welvavoService: FaqApi,
    private val versionSupplier: () -> String,
    private val mutableLiveData: MutableLiveData<CustomerCareState> = MutableLiveData()
) : ViewModel() {

    /**
     * Starts as the same instance as mutableLiveData, so assigning state a new object stops
     * loadCustomerCarePage updates from reaching it.
     */
    var state: MutableLiveData<CustomerCareState> = mutableLiveData

    fun loadCustomerCarePage() {
        viewModelScope.launch(ioContext) {
            try {

                val xlResponse =
                    try {
                        welvavoService.getFaqLink(versionSupplier())
                    } catch (exception: XlException) {
                        // Invoked functions also throw XlException
                        throw IllegalStateException("Network error", exception)
                    }

                if (!xlResponse.isSuccessful()) {
                    throw IllegalStateException(
                        "Request not successful (${xlResponse.code})",
                        xlResponse.cause
                    )
                }

                try {
                    // Any throwable here, including the Body is null exception, is rewrapped below
                    // as a parsing error.
                    val faqLinkDto =
                        xlResponse.body ?: throw IllegalStateException("Body is null", xlResponse.cause)

                    // A missing faq or link gives Unavailable rather than an error, and nothing is
                    // logged for it.
                    val faqLink = faqLinkDto.faq?.link
                    if (faqLink != null) {
                        launch(mainContext) {
                            mutableLiveData.value = CustomerCareState.Found(faqLink)
                        }
                    } else {
                        launch(mainContext) {
                            mutableLiveData.value = CustomerCareState.Unavailable
                        }
                    }
                } catch (error: Throwable) {
                    throw IllegalStateException("Parsing error", error)
                }
            } catch (exception: IllegalStateException) {
                Timber.tag("CustomerCareGetFaqError").e(exception)
                launch(mainContext) {
                    mutableLiveData.value = CustomerCareState.Unavailable
                }
            }
        }
    }
}

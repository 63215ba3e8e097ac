/*
 * Loads date-area sections and exposes the result as LiveData. load() runs the request on
 * ioContext, maps the body with the current account's genders, and posts either the content or
 * Empty. Two private overloads wrap failures as DateAreaLiveRoomException, so one catch in load()
 * covers network and parsing errors.
 */
package td0

import account.AccountGateway
import api.endpoints.DateSectionsApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datearea.live.DateAreaContent
import gender.Gender
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.JsonDateAreaSections
import net.jalvivia.android.date.area.live.core.DateAreaLiveRoomException
import api.response.ApiResponse

/**
 * The LiveData is a constructor parameter, so another instance can be passed in place of the
 * default.
 */
internal class DateAreaLiveRoomViewModel(
    private val service: DateSectionsApi,
    private val accountGateway: AccountGateway,
    private val map: (section: JsonDateAreaSections, gender: Gender?, profileSearchGender: Gender?) -> DateAreaContent.Content,
    private val ioContext: CoroutineContext,
    private val mutableLiveData: MutableLiveData<DateAreaContent> = MutableLiveData()
) : ViewModel() {

    val liveData: LiveData<DateAreaContent> = mutableLiveData

    fun load() {
        viewModelScope.launch {
            try {
                // Results are posted with postValue because this block runs on ioContext, and
                // setValue may only be called on the main thread.
                withContext(ioContext) {
                    // Only XlException is translated here; any other exception escapes the catch
                    // in load().
                    val response = throwDateAreaLiveRoomException { service.getSections() }
                    if (response.isSuccessful) {
                        // Guard before reading the body; always passes inside this branch.
                        if (!response.isSuccessful) {
                            throw DateAreaLiveRoomException("Request not successful (${response.code})", response.cause)
                        }
                        // The parsing name is needed to pick the second overload, since both
                        // overloads take a single lambda.
                        val content = throwDateAreaLiveRoomException(parsing = {
                            response.requireBody().run {
                                // With no account, both genders reach map as null.
                                val account = accountGateway.account
                                map(this, account?.gender, account?.firstGenderSearch)
                            }
                        })
                        mutableLiveData.postValue(content)
                    } else {
                        mutableLiveData.postValue(DateAreaContent.Empty)
                    }
                }
            } catch (exception: DateAreaLiveRoomException) {
                // Errors and unsuccessful responses both end in Empty, so observers cannot tell
                // them apart.
                mutableLiveData.postValue(DateAreaContent.Empty)
            }
        }
    }

    private inline fun <T : Any> throwDateAreaLiveRoomException(apiCall: () -> ApiResponse<T>): ApiResponse<T> {
        return try {
            apiCall()
        } catch (xlException: XlException) {
            throw DateAreaLiveRoomException("Network error", xlException)
        }
    }

    /**
     * Catches every Throwable, including requireBody's exception, which is rewrapped as a parsing
     * error with the original as its cause.
     */
    private inline fun <T : Any> throwDateAreaLiveRoomException(parsing: () -> T): T {
        return try {
            parsing()
        } catch (exception: Throwable) {
            throw DateAreaLiveRoomException("Parsing error", exception)
        }
    }

    private fun <T : Any> ApiResponse<T>.requireBody(): T = body ?: throw DateAreaLiveRoomException(
        "Body is null", cause
    )
}

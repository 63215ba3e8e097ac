/*
 * Sends a gender change request and publishes the outcome as a GenderResult. postGenderChange
 * makes the call in viewModelScope on coroutineContext, and display then sets the LiveData on
 * coroutineMainContext.
 */
package genderchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.GenderChangeApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.api.xl.model.JsonGenderChange
import kotlin.coroutines.CoroutineContext

class UpdateGenderViewModel(
    private val mutableLiveData: MutableLiveData<GenderResult>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val customerCareService: GenderChangeApi
) : ViewModel() {

    val state: LiveData<GenderResult> = mutableLiveData


    /**
     * Uses value rather than postValue, so coroutineMainContext must run on the main thread; the
     * job is a child of the given scope.
     */
    fun display(viewModelScope: CoroutineScope, result: GenderResult): Job {
        return viewModelScope.launch(coroutineMainContext) {
            mutableLiveData.value = result
        }
    }


    fun postGenderChange(gender: String, genderSearch: List<String>): Job {
        return viewModelScope.launch(coroutineContext) {
            val jsonGenderChange = JsonGenderChange(gender, genderSearch)

            // An unsuccessful response gives Failure, and so does any thrown Throwable, which is
            // logged first.
            try {
                if (customerCareService.postGenderChangeRequest(jsonGenderChange).isSuccessful()) {
                    display(this, GenderResult.Success) //cas où request reussi
                } else {
                    display(this, GenderResult.Failure) //cas oú request non reussi
                }
            } catch (e: Throwable) {
                Logger.log(e)
                display(this, GenderResult.Failure) // cas où on reçoit une exception
            }

        }
    }
}

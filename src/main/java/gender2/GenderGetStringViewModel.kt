/*
 * Resolves a gender-dependent string for the current account and publishes it through LiveData.
 * loadString launches a coroutine on ioContext, reads the account from AccountGateway, passes its
 * gender fields and the resource ids from GenderViewData to GenderedResources, and posts the
 * result for observers of liveData.
 */
package gender2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountGateway
import gender.GenderedResources
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class GenderGetStringViewModel(
    private val ioContext: CoroutineContext,
    private val accountGateway: AccountGateway,
    private val genderTextFormatter: GenderedResources,
    private val mutableLiveData: MutableLiveData<String> = MutableLiveData()
) : ViewModel() {

    val liveData: LiveData<String> = mutableLiveData

    fun loadString(
        viewData: GenderViewData
    ) {
        // Each call starts its own coroutine, which is cancelled when the ViewModel is cleared,
        // and overlapping calls post in whichever order they finish.
        viewModelScope.launch(ioContext) {
            // A null account passes null gender values on to the formatter.
            val account = accountGateway.account
            val newString = when (viewData) {
                is GenderViewData.OwnGender -> {
                    genderTextFormatter.getString(
                        account?.gender,
                        viewData.maleResId,
                        viewData.femaleResId,
                        viewData.fallbackResId

                    )
                }
                is GenderViewData.OtherGender -> {
                    genderTextFormatter.getString(
                        account?.firstGenderSearch,
                        viewData.maleResId,
                        viewData.femaleResId,
                        viewData.fallbackResId
                    )
                }
                is GenderViewData.SearchGender -> {
                    genderTextFormatter.getPairString(
                        account?.gender,
                        account?.firstGenderSearch,
                        viewData.mfResId,
                        viewData.mmResId,
                        viewData.fmResId,
                        viewData.ffResId,
                        viewData.fallbackResId
                    )
                }
            }
            // postValue is used because this runs off the main thread, and posts made before the
            // main thread runs coalesce so only the last is delivered.
            mutableLiveData.postValue(newString)
        }
    }


}

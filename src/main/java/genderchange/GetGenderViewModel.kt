/*
 * Loads the account and turns its gender and searched genders into checkable option lists.
 * fetchGenders runs the request on the injected context and reduces the searched genders with
 * computeGender. toGenderItems labels each key through getGenderText, and the resulting
 * GenderState is posted to state.
 */
package genderchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.endpoints.AccountApi
import app.profile.RemoteConfig
import gender.GenderedStrings
import genderchange2.GenderChangeViewData
import viewmodel.launch
import kotlin.coroutines.CoroutineContext

class GetGenderViewModel(
    private val coroutineContext: CoroutineContext,
    private val accountService: AccountApi,
    private val genderTextMapper: GenderedStrings,
) : ViewModel() {

    private val mutableState = MutableLiveData<GenderState>()
    val state: LiveData<GenderState> = mutableState

    companion object {
        const val MALE = "M"
        const val FEMALE = "F"
        const val MALE_FEMALE = "MF"
    }

    fun getGenderText(value: String): String {
        return genderTextMapper.getString(
            value,
            RemoteConfig.InjectionBinder.genderMale,
            RemoteConfig.InjectionBinder.genderFemale,
            RemoteConfig.InjectionBinder.genderBoth,
        )
    }

    /**
     * Only M and F entries are kept, so two or more matches give MF, e.g. [M, F] or [M, M]. One
     * match is returned as is, and none gives null, e.g. [MF] or [null].
     */
    fun computeGender(genders: List<String?>): String? {
        val matchingGenders = genders.filter { it in listOf(MALE, FEMALE) }
        return if (matchingGenders.size > 1) {
            MALE_FEMALE
        } else {
            matchingGenders.firstOrNull()
        }
    }

    /**
     * Each key becomes one item, checked only when it equals selected; a null selected leaves
     * every item unchecked.
     */
    fun toGenderItems(selected: String?, genders: List<String>): List<GenderChangeViewData> =
        genders.map { g -> GenderChangeViewData(
            key = g,
            title = getGenderText(g),
            isChecked = g == selected,
        )}

    fun fetchGenders() {
        launch<_, GenderState>(coroutineContext, accountService::getMeAccount, mutableState::postValue, GenderState.Empty) {
            // A null response or a missing account throws IllegalArgumentException inside the
            // launched block.
            val account = requireNotNull(it?.jsonAccount)

            val genderSearch = computeGender(account.genderSearch)

            GenderState.Success(
                gender = toGenderItems(account.gender, listOf(MALE, FEMALE)),
                genderSearch = toGenderItems(genderSearch, listOf(MALE, FEMALE, MALE_FEMALE))
            )
        }
    }
}

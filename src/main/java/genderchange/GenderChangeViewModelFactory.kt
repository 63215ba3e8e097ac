/*
 * Builds the two gender-change view models for ViewModelProvider. Each one gets its dispatchers
 * from the DispatcherProvider and the API it calls, and the read model also gets gendered strings
 * built from resources.
 */
package genderchange

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.endpoints.GenderChangeApi
import app.coroutines.DispatcherProvider
import gender.GenderedStringsImpl

class GenderChangeViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val accountService: AccountApi,
    private val customerCareService: GenderChangeApi,
    private val resources: Resources
) : ViewModelProvider.Factory {

    /**
     * Compares the requested class exactly, so a subclass also throws; the unchecked cast holds
     * because each branch returns the class it matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        GetGenderViewModel::class.java -> createGetGenderViewModel()
        UpdateGenderViewModel::class.java -> createUpdateGenderViewModel()
        else -> throw IllegalArgumentException("cannot build $modelClass")
    } as T

    fun createGetGenderViewModel() = GetGenderViewModel(
        executorFactory.defaultDispatcher(),
        accountService,
        GenderedStringsImpl(resources),
    )

    /**
     * Each update model gets its own fresh MutableLiveData; it works on the default dispatcher and
     * publishes on the main one.
     */
    fun createUpdateGenderViewModel() = UpdateGenderViewModel(
        MutableLiveData(),
        executorFactory.defaultDispatcher(),
        executorFactory.mainDispatcher(),
        customerCareService
    )

}

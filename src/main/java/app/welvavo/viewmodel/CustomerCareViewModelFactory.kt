/*
 * Builds CustomerCareViewModel for ViewModelProvider and rejects any other class with
 * IllegalArgumentException. The view model gets the default dispatcher as its IO context, the main
 * dispatcher and a FaqApi from the ApiFactory. The version lambda reads the app version through
 * SslUtils on each page load.
 */
package app.welvavo.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import api.endpoints.FaqApi
import api.response.ApiFactory

import app.coroutines.DispatcherProvider

import security.SslUtils

internal class CustomerCareViewModelFactory(
    private val context: Context,
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory
) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass != CustomerCareViewModel::class.java) {
            throw IllegalArgumentException("Cannot build view model: $modelClass")
        }

        // The unchecked cast holds because modelClass was just checked to equal
        // CustomerCareViewModel.
        return createViewModel() as T
    }

    fun createViewModel(): CustomerCareViewModel {
        return CustomerCareViewModel(
            executorFactory.defaultDispatcher(),
            executorFactory.mainDispatcher(),
            serviceFactory.create(FaqApi::class.java),
            { SslUtils.getAppVersion(context) }
        )
    }

}

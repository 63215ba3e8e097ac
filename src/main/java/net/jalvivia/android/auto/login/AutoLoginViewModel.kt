/*
 * Fetches an auto-login token and publishes Success when the response carries one, otherwise Idle.
 * The request runs on ioContext, and each result is posted back on mainContext because
 * LiveData.value must be set on the main thread.
 */
package net.jalvivia.android.auto.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import api.endpoints.AutoLoginApi
import kotlin.coroutines.CoroutineContext

class AutoLoginViewModel(
    private val ioContext: CoroutineContext,
    private val mainContext: CoroutineContext,
    private val tokenService: AutoLoginApi,
    private val mutableLiveData: MutableLiveData<AutoLoginViewState> = MutableLiveData()
) : ViewModel() {

    companion object {
        const val AUTOLOGIN_TOKEN_KEY = "autologin_token"
    }

    val viewState: LiveData<AutoLoginViewState> = mutableLiveData

    fun token() = viewModelScope.launch(ioContext) {
        try {
            // A missing body, token or value gives Idle rather than an error.
            val token = tokenService.getAutoLogin().body?.token?.value
            val viewState = when {
                token != null -> AutoLoginViewState.Success(token)
                else -> AutoLoginViewState.Idle
            }
            view(viewState)
        } catch (exception: XlException) {
            Logger.e(exception)
            view(AutoLoginViewState.Idle)
        }
    }

    private fun view(viewState: AutoLoginViewState) = viewModelScope.launch(mainContext) {
        mutableLiveData.value = viewState
    }
}

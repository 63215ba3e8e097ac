/*
 * Starts account creation on viewModelScope with the injected context added, so the work is
 * cancelled when the view model is cleared. createAccount returns nothing, and results reach
 * callers only through liveData.
 */
package app.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.signup.campaign.SignUpState
import app.signup.contract.SignUpInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import regform.RegformViewData

internal class SignUpViewModel(
    private val interactor: SignUpInteractor,
    val liveData: LiveData<SignUpState>,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    fun createAccount(regformViewData: RegformViewData, email: String? = null) {
        viewModelScope
                .launch(coroutineContext) {
                    interactor.createAccount(regformViewData, email)
                }
    }

}

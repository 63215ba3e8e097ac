package app.signup.contract

import regform.RegformViewData

internal interface SignUpInteractor {
    /** [email] replaces the form's e-mail when given (a retry after the first one was taken). */
    fun createAccount(regformViewData: RegformViewData, email: String?)
}

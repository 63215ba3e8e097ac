package login.result

interface LoginResultListener {
    fun onSuccess()

    /**
     * Logs in with the typed credentials; a null captcha or autofill means the caller gave no value.
     */
    fun showError(email: String, password: String, opMessage: String, captcha: String?, autofill: Boolean?)
}

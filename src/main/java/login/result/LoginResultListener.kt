package login.result

interface LoginResultListener {
    fun onSuccess()

    /**
     * Null origin or cancel means the caller gave no value for that option.
     */
    fun showError(title: String, content: String, buttonLabel: String, origin: String?, cancel: Boolean?)
}

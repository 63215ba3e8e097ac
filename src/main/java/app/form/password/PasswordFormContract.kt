package app.form.password

/**
 * The registration password step's outcomes: the password is refused (why), or accepted.
 */
interface PasswordFormContract {
    fun showError(throwable: Throwable)
    fun showSuccess(password: String)
}

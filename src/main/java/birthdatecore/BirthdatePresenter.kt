package birthdatecore

/**
 * Tells the registration's birthdate step the outcome of the birthdate check.
 */
interface BirthdatePresenter {
    fun onInvalid(birthdate: String)
    fun onSuccess(birthdate: String)
    fun onError(e: Throwable)
}

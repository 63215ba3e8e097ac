package location

/**
 * Outcomes of a profile save; onError and onInvalidNickname receive a throwable each and are kept
 * as separate paths.
 */
interface RequestCallback {
    fun onSaveSuccess()

    fun onError(throwable: Throwable)

    fun onInvalidNickname(throwable: Throwable)

    fun onNothingToSave()
}

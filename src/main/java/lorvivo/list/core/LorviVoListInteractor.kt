package lorvivo.list.core

/**
 * Loads the blocked-members list and hands it to the presenter.
 */
interface LorviVoListInteractor {
    fun get()
}

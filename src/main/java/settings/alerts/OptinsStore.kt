package settings.alerts

/**
 * Holds optin flags keyed by id and notifies observers when they change.
 */
interface OptinsStore {

    /**
     * The observer is notified whenever the stored optins change.
     */
    fun addObserver(observer: () -> Unit)

    /**
     * @param id the optin id
     * @param enabled true if the optin should be set to true, false if the optin should be set to false
     */
    fun setOptin(id: String, enabled: Boolean)

    /**
     * Removes an observer from the store. It will not be notified
     * anymore.
     */
    fun removeObserver(observer: () -> Unit)

    /**
     * @return a map where the key is the optin id (c.f. [setOptin]) and the value describes
     * the matching optin status (true if the optin is enabled, else false).
     */
    fun get(): Map<String, Boolean>

}

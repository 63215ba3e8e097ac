/*
 * Starts a load with no return value; ElsaDexInteractor reports results through ElsaDexView.
 */
package lanmeria

interface ElsaDexLoader {
    fun get()
}

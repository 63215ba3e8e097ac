/*
 * Starts a load. It returns Unit, so results must be delivered through side effects.
 */
package boost2

interface DraleNoLoader {
    fun load()
}

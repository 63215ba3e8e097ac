/*
 * Supplies the current mode, or null when there is none.
 */
package bottomnavigation2

interface NrcRepository {
    fun getMode(): BoostOrIncognito?
}

/*
 * Two-valued mode that NrcRepository reports and the presenter receives alongside the counters.
 */
package bottomnavigation2

enum class BoostOrIncognito {
    BOOST, INCOGNITO
}

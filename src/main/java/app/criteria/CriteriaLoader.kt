/*
 * A single operation, with no arguments or result, that starts loading.
 */
package app.criteria

interface CriteriaLoader {

    fun load()

}

/*
 * Supplies the list of criteria that the loader passes on.
 */
package app.criteria

interface CriteriaRepository {

    fun getCriteria(): List<Criterion>

}

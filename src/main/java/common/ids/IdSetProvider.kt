/*
 * Supplies a set of string ids, so it holds no duplicates.
 */
package common.ids

interface IdSetProvider {
    fun getIds(): Set<String>
}

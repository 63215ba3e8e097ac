/*
 * Contract for saving and reading one nullable draft string per aboId.
 */
package app.draft

interface DraftStore {

    fun save(aboId: String, value: String?)

    fun get(aboId: String): String?

}

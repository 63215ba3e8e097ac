/*
 * Reads and writes a single "don't ask" boolean, independent of storage.
 */
package photo

interface PhotoReminderStore {

    fun setDontAsk(dontAsk: Boolean)

    fun isDontAsk(): Boolean
}

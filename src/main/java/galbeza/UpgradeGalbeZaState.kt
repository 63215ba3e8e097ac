/*
 * Contract for the stored counter; INITIAL_COUNTER is both its default and the upgrade threshold.
 */
package galbeza

interface UpgradeGalbeZaState {

    companion object {
        const val INITIAL_COUNTER = 4
    }

    val counter: Int

    fun incrementCounter()

    fun resetCounter()

}

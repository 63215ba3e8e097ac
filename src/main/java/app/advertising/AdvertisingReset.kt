/*
 * Sets the stored profile swipe and tap counts back to 0 and leaves the test count untouched.
 */
package app.advertising

class AdvertisingReset(
    private val advertisingState: AdvertisingState
) {

    fun resetCounters() {
        advertisingState.profileSwipeCounter.reset()
        advertisingState.profileTapCounter.reset()
    }

}

package app.campaign

import com.adjust.sdk.AdjustInstance
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The campaign tracker hands the app's foreground and background to the Adjust SDK.
 */
class CampaignTrackerImplTest {

    @Test
    fun theSdkResumesWhenTheAppIsLaunchedAndPausesWhenItIsBackgrounded() {
        val calls = mutableListOf<String>()
        val tracker = CampaignTrackerImpl(object : AdjustInstance() {
            override fun onResume() { calls += "resume" }
            override fun onPause() { calls += "pause" }
        })

        tracker.onAppLaunched()
        tracker.onAppBackgrounded()

        assertEquals(listOf("resume", "pause"), calls)
    }
}

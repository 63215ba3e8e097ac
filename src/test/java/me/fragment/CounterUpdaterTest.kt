package me.fragment

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CounterUpdaterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val icon = ImageView(context)
    private val yesNo = TextView(context)
    private val updater = CounterUpdater(icon, yesNo)

    /** A text set while the cleared one still scales out stays once the animations are over. */
    @Test
    fun aTextSetWhileTheOldOneScalesOutStays() {
        updater.setTextWithAnimation("3")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        updater.setTextWithAnimation(null)
        updater.setTextWithAnimation("5")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("5", yesNo.text.toString())
        assertTrue(icon.isSelected)
    }
}

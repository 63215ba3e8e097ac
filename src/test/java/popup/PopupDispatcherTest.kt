package popup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupDispatcherTest {

    private val shown = mutableListOf<String>()
    private val checked = mutableListOf<String>()
    private val now = Executor { it.run() }

    private inner class Rule(private val name: String, private val eligible: Boolean) : PopupRule {
        override fun isEligible(): Boolean {
            checked += name
            return eligible
        }

        override fun show(fragmentManager: FragmentManager) {
            shown += name
        }
    }

    @Test
    fun showsOnlyTheFirstEligibleRuleInPriorityOrder() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        PopupDispatcher(
            now,
            listOf(Rule("update", false), Rule("incognito", true), Rule("boost", true)),
            activity.supportFragmentManager
        ).dispatch()

        assertEquals(listOf("incognito"), shown)
        // Rules after the first eligible one are not even evaluated.
        assertEquals(listOf("update", "incognito"), checked)
    }

    @Test
    fun showsNothingOnceTheActivityStateIsSaved() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.pause().stop()

        PopupDispatcher(now, listOf(Rule("boost", true)), controller.get().supportFragmentManager).dispatch()

        assertTrue(shown.isEmpty())
    }

    @Test
    fun gameModeRuleIsEligibleOnlyForItsTwoModes() {
        assertTrue(GameModeRule("nothing").isEligible())
        assertTrue(GameModeRule("brarevex").isEligible())
        assertFalse(GameModeRule("discover").isEligible())
        assertFalse(GameModeRule(null).isEligible())
    }
}

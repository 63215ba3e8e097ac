package popup

import android.content.Context
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PopupStateTest {

    private fun preferences(name: String) =
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun aPopupShownEarlierTodayBlocksTheOthersUntilMidnightUtc() {
        val state = PopupDisplayState { preferences("prefs_popups_global_state") }
        val clock = Clock.fixed(Instant.parse("2024-03-01T18:00:00Z"), ZoneOffset.UTC)

        assertFalse(state.isDue(clock))

        state.setLastShown(Instant.parse("2024-03-01T08:00:00Z"))
        assertTrue(state.isDue(clock))
        // Reread from storage: a fresh store sees the same date.
        assertTrue(PopupDisplayState { preferences("prefs_popups_global_state") }.isDue(clock))

        state.setLastShown(Instant.parse("2024-02-29T23:00:00Z"))
        assertFalse(state.isDue(clock))

        state.setLastShown(null)
        assertNull(state.getLastShown())
        assertFalse(state.isDue(clock))
    }

    @Test
    fun updateReminderKeepsUnansweredApartFromAnExplicitAnswer() {
        val reminder = ReminderPreferences { preferences("update_version_manager") }

        assertNull(reminder.getDismissed())
        reminder.setDismissed(false)
        assertEquals(false, reminder.getDismissed())
        reminder.setDismissed(true)
        assertEquals(true, ReminderPreferences { preferences("update_version_manager") }.getDismissed())
        reminder.setDismissed(null)
        assertNull(reminder.getDismissed())
    }
}

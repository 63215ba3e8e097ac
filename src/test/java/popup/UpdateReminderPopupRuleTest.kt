package popup

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.MemoryRemoteConfig
import remoteconfig.PersistentRemoteConfig

/**
 * The update reminder popup: offered while the store has a newer version ("version"/"last_update")
 * than the installed one, until the member chooses "skip".
 */
@RunWith(RobolectricTestRunner::class)
class UpdateReminderPopupRuleTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun rule(lastUpdate: String?, installed: Int?, state: UpdateReminderState = freshState()): UpdateReminderPopupRule {
        val config = PersistentRemoteConfig(MemoryRemoteConfig(), context)
        config.replaceValues("version", mapOf("last_update" to lastUpdate))
        return UpdateReminderPopupRule(config, state, AppVersionProvider { installed })
    }

    private fun freshState(): UpdateReminderState = ReminderPreferences {
        context.getSharedPreferences("update_version_manager", Context.MODE_PRIVATE).apply { edit().clear().commit() }
    }

    @Test
    fun offeredOnlyWhenTheStoreVersionIsNewer() {
        assertEquals(true, rule("42", 41).isEligible())
        assertEquals(false, rule("42", 42).isEligible())
        assertEquals(false, rule(null, 41).isEligible())
        assertEquals(false, rule("not a number", 41).isEligible())
        assertEquals(false, rule("42", null).isEligible())
    }

    @Test
    fun skippedReminderIsNotOfferedAgain() {
        val state = freshState()
        state.setDismissed(true)

        assertEquals(false, rule("42", 41, state).isEligible())
    }
}

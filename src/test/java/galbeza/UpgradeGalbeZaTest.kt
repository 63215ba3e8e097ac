package galbeza

import android.content.Context
import conversation2.SendMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpgradeGalbeZaTest {

    private val state = PreferencesUpgradeGalbeZaState {
        RuntimeEnvironment.getApplication().getSharedPreferences("upgrade_test", Context.MODE_PRIVATE)
    }
    private val viewModel = UpgradeGalbeZaViewModel(state)
    private val longText = "x".repeat(UpgradeConstants.UPGRADE_TEXT_LENGTH)

    private fun send(content: String = longText, type: String = "text", canUpgrade: Boolean = true): UpgradeGalbeZaAction {
        var action: UpgradeGalbeZaAction? = null
        viewModel.sendMessage(SendMessage(type, "42", content, "CONVERSATION"), canUpgrade) { action = it }
        return action!!
    }

    @Test
    fun aLongMessageIsOfferedAsASuperMessageThenNotUntilTheCounterIsBack() {
        assertEquals(UpgradeGalbeZaAction.UpgradeToGalbeZa::class, send()::class)
        assertEquals(0, state.counter)
        assertEquals(UpgradeGalbeZaAction.SendNormally::class, send()::class)

        repeat(UpgradeGalbeZaState.INITIAL_COUNTER) { state.incrementCounter() }
        assertEquals(UpgradeGalbeZaAction.UpgradeToGalbeZa::class, send()::class)
    }

    @Test
    fun shortTextsOtherTypesAndMembersWhoCannotUpgradeSendNormally() {
        assertEquals(UpgradeGalbeZaAction.SendNormally::class, send(content = longText.drop(1))::class)
        assertEquals(UpgradeGalbeZaAction.SendNormally::class, send(type = "giphy")::class)
        assertEquals(UpgradeGalbeZaAction.SendNormally::class, send(canUpgrade = false)::class)
        assertEquals(UpgradeGalbeZaState.INITIAL_COUNTER, state.counter)
    }
}

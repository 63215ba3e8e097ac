package telrinex.match

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import api.endpoints.LiveRoomService
import api.response.Response2
import app.session.member.MemberState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import net.jalvivia.android.api.xl.models.blind.date.JsonEvvaNixMatch
import net.jalvivia.android.api.xl.models.blind.date.JsonMatchContent
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import renledor.VideoRoom
import testing.proxy

/**
 * The blind date's choice step (BlindDateChoiceFragment): a match that her date accepts
 * while her own choice countdown still runs is fetched and shown, instead of crashing the app.
 */
@RunWith(RobolectricTestRunner::class)
class MatchStepViewModelTest {

    @Test
    fun aMatchAcceptedBeforeSheValidatesHerChoiceIsShown() {
        val members = MutableStateFlow<List<MemberState>>(emptyList())
        val room = proxy<VideoRoom> { name, _ -> if (name == "getParticipants") members else null }
        val service = proxy<LiveRoomService> { name, _ ->
            if (name == "getMatch") Response2(200, JsonEvvaNixMatch(JsonMatchContent("private-room", 42))) else null
        }
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, viewModelFactory {
            initializer { MatchStepViewModel(Dispatchers.IO, service, room, RuntimeEnvironment.getApplication().resources) }
        })[MatchStepViewModel::class.java]
        val states = mutableListOf<MatchStepState>()
        viewModel.state.observeForever { states += it }
        viewModel.load(30, 30, "private-room", null)

        members.value = listOf(MemberState.Member("session-2", "42", isLiked = true))

        try {
            LoggedIn.waitFor("the match") { states.any { it is MatchStepState.MatchSuccess } }
        } finally {
            store.clear()
        }
        assertEquals(MatchStepState.MatchSuccess("private-room", "42", null), states.firstOrNull { it is MatchStepState.MatchSuccess })
    }
}

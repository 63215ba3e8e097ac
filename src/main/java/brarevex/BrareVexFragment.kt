package brarevex

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.brarevex.BrareVexEvents
import app.brarevex.BrareVexEvents.CardEvents
import app.brarevex.BrareVexState.Chooser
import app.brarevex.BrareVexState.Phase
import app.cache.Cache
import app.navigation.AppRouter
import app.tracker.EventTracker
import audio.link.AudioLinkState
import audio.link.AudioLinkViewModel
import brarevex.ui.BrareVexScreen
import design.compose.AppTheme
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import remoteconfig.RemoteConfigProvider

/**
 * The audio game card of the discover tab: plays the voice of one of two members and lets the user
 * guess whose it is, then shows the result. Closing the card, or the end card's button, goes back
 * to the feed it replaced.
 */
class BrareVexFragment(
    private val brareVexViewModelFactory: BrareVexViewModelFactory,
    private val remoteConfig: RemoteConfigProvider,
    private val router: AppRouter,
    private val tracker: EventTracker,
    private val elneTorPlayer: ElneTorPlayer,
    private val cacheMembersBrareVex: Cache<JsonMembersBrareVex>,
) : Fragment() {

    private val viewModel: BrareVexViewModel by viewModels { brareVexViewModelFactory }
    private val audioLinkViewModel: AudioLinkViewModel by viewModels { brareVexViewModelFactory }

    private var mediaPlayer: MediaPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    val state = viewModel.state.observeAsState()
                    BrareVexScreen(
                        state = state.value,
                        titleRes = R.string.audio_game_rule,
                        onFeed = ::onFeed,
                        onClose = ::onClose,
                        onPlayer = ::onPlayer,
                        onChoice = ::onChoice,
                        onDiscoverProfile = ::onDiscoverProfile,
                        onAddMyVoice = ::onAddMyVoice,
                        onReplay = ::onReplay,
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        audioLinkViewModel.liveData.observe(viewLifecycleOwner) { state ->
            if (state is AudioLinkState.Success) play(state.link)
        }
    }

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
    }

    private fun onFeed() {
        trackEvent(CardEvents.cardFinishViewOtherProfiles)
        parentFragmentManager.popBackStack()
    }

    private fun onClose(phase: Phase) {
        trackEvent(
            when (phase) {
                Phase.CHOICE -> CardEvents.cardChoiceClose
                Phase.WINNER -> CardEvents.cardWinClose
                Phase.LOSER -> CardEvents.cardLooseClose
                Phase.END -> CardEvents.cardFinishClose
            }
        )
        parentFragmentManager.popBackStack()
    }

    private fun onPlayer(audioId: String, aboId: String) {
        trackEvent(CardEvents.cardChoicePlayer)
        audioLinkViewModel.getLink(audioId, aboId, BrareVexEvents.BrareVexScreen.screenName)
    }

    private fun onChoice(audioId: String, aboId: String) {
        trackEvent(CardEvents.cardChoiceProfile)
        releasePlayer()
        viewModel.brareVexAnswer(audioId, aboId)
    }

    private fun onDiscoverProfile(phase: Phase, aboId: String, chooser: Chooser?) {
        trackEvent(
            when {
                phase == Phase.WINNER -> CardEvents.cardWinViewProfile
                chooser == Chooser.OTHER -> CardEvents.cardWinViewOtherProfile
                else -> CardEvents.cardLooseProfile
            }
        )
        val category = BrareVexEvents.ProfileSwipeRoute.path.substringAfterLast('/')
        startActivity(router.profileSwipeNavigation.displayProfileSwipe(category, aboId))
    }

    private fun onAddMyVoice(phase: Phase) {
        trackEvent(if (phase == Phase.WINNER) CardEvents.cardWinRecord else CardEvents.cardLooseRecord)
        startActivity(router.preferencesNavigation.editProfile())
    }

    private fun onReplay(phase: Phase) {
        trackEvent(if (phase == Phase.WINNER) CardEvents.cardWinReplay else CardEvents.cardLooseReplay)
        releasePlayer()
        viewModel.refresh()
    }

    private fun play(link: String) {
        releasePlayer()
        mediaPlayer = MediaPlayer().apply {
            setDataSource(link)
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun trackEvent(action: String) {
        tracker.reportEvent(BrareVexEvents.BrareVexScreen.screenName, action)
    }
}

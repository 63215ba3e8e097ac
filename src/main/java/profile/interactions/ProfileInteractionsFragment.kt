package profile.interactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.app.feedscreen.viewmodel.BlockState
import app.navigation.AppRouter
import app.tracker.EventTracker
import interactions.InteractionsViewModel
import interactions.presentation.Interactions
import net.jalvivia.android.membersstore.MembersStore
import outcome.MessageBuilder
import profile.R
import profile.interactions2.ProfileInteractionsViewModel
import profile.interactions2.TrackingEvents.MessageTapEvents
import remoteconfig.RemoteConfigProvider
import rights.ThreadRightsViewModel

/**
 * The like and message bar under a member's profile: it reads the member's interactions with the
 * user (hidden when either blocked the other), likes the member, and opens the conversation when
 * the rights allow writing.
 */
class ProfileInteractionsFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val membersStore: MembersStore,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val profileViewModel by viewModels<ProfileInteractionsViewModel>(factoryProducer = viewModelFactory)
    private val interactionsViewModel by viewModels<InteractionsViewModel>(factoryProducer = viewModelFactory)
    private val rightsViewModel by viewModels<ThreadRightsViewModel>(factoryProducer = viewModelFactory)

    private val aboId: String by lazy { requireArguments().getString(ARG_ABO_ID) ?: throw IllegalArgumentException("aboId is missing") }
    private val origin: String by lazy { requireArguments().getString(ARG_ORIGIN) ?: "PFP" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.profile_interactions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val likeButton = view.findViewById<Button>(R.id.profileInteractionsLike)
        val messageButton = view.findViewById<Button>(R.id.profileInteractionsMessage)

        profileViewModel.liveData.observe(viewLifecycleOwner) { state ->
            if (state is Interactions.Loaded) {
                val interactions = state.interactions
                view.visibility = if (interactions.isBlockedByMe || interactions.hasBlockedMe) View.GONE else View.VISIBLE
                likeButton.isEnabled = !interactions.isFavorited
            }
        }

        likeButton.setOnClickListener {
            appTracker.reportEvent(MessageTapEvents.USER_INTERACTION, MessageTapEvents.FAV_PROFILE_FULL)
            likeButton.isEnabled = false
            interactionsViewModel.addToFavorites(aboId, origin) { result ->
                // A refused like (error or payment required) can be tried again.
                likeButton.isEnabled = result != MessageBuilder.Success
            }
        }

        messageButton.setOnClickListener {
            appTracker.reportEvent(MessageTapEvents.MAIL, MessageTapEvents.MESSAGE_PROFILE_FULL)
            rightsViewModel.blockMember(aboId) { state ->
                when (state) {
                    BlockState.Success, BlockState.Sent -> startActivity(router.inboxNavigation.conversation(aboId, origin))
                    BlockState.LimitReached, BlockState.Unavailable -> messageButton.isEnabled = false
                }
            }
        }

        profileViewModel.getMemberInteractions(aboId)
    }

    /** Opens the conversation with the member, as the message button does. */
    fun observeMailEvents() {
        view?.findViewById<Button>(R.id.profileInteractionsMessage)?.performClick()
    }

    /** Reads the member's interactions again, e.g. after a block or report changed them. */
    fun observeModerationEvents() = requestProfileRefresh()

    fun requestProfileRefresh() = profileViewModel.getMemberInteractions(aboId)

    companion object {
        const val ARG_ABO_ID = "PROFILE_INTERACTIONS.ARGS.ABO_ID"
        const val ARG_ORIGIN = "PROFILE_INTERACTIONS.ARGS.ORIGIN"

        fun newArgs(aboId: String, origin: String) = bundleOf(ARG_ABO_ID to aboId, ARG_ORIGIN to origin)
    }
}

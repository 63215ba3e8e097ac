/*
 * Shows a user's pending invitations one card at a time inside a view flipper, and lets the user
 * reply to or delete the card on top. The invitations view model's state picks the card: a plain
 * invitation card, a relation card for GalbeZa invitations, or the whole invitations list
 * fragment. Each time a card is shown, the lambdas replyToInvitation and deleteInvitation are
 * rebound to that invitation, and the card's listener callbacks run whichever lambdas were bound
 * last. After a delete, navigateNext decides whether to load the contact-filter promo, leave the
 * screen or reload. Every reload first runs onReload, which a successful promo check can replace.
 */
package app.invitations2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import app.databinding3.ToolbarFlipperBinding
import app.counters.CounterType
import app.counters.CountersRefresher
import app.fragment.ViewBindingFragment
import app.interactions.R
import app.invitations.card.InboxInvitationCardFragment
import app.invitations.card.RelationCardFragment
import invitations3.InvitationsListFragment
import app.invitations.promo.InvitationPromoViewModel
import app.invitations.card.InvitationCardListener
import invitations.merged.MergedInvitationsListViewModel
import app.navigation.AppRouter
import app.res6.ThreadDeleteState
import app.res6.DeleteThreadViewModel
import design.extensions.applyCompactStyle
import app.tracker.EventTracker
import inbox.contactfilter.ContactFilterPromoFragment
import inbox.contactfilter.ContactFilterPromoListener
import inbox.contactfilter.ContactFilterPromoViewModel
import inbox.contactfilter.InvitationsContactFilterPromoState
import inbox.contactfilter.promo.ContactFilterPromoState
import inbox.contactfilter.promo.ContactFilterPromoViewData
import inbox.invitations.onboarding.InboxInvitationsOnboardingDialogFragment
import invitation.MergedInvitationsListViewState as InvitationOnTop
import invitations.promo.PromoEvent
import java.time.Clock
import remoteconfig.RemoteConfigProvider

class MergedInvitationsListFragment(
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker,
    private val invitationsContactFilterPromoState: InvitationsContactFilterPromoState,
    private val clock: Clock,
    private val countersStoreInvalidator: CountersRefresher,
    viewModelFactory: () -> ViewModelProvider.Factory
) :
    ViewBindingFragment<ToolbarFlipperBinding>(ToolbarFlipperBinding::inflate),
    InvitationCardListener,
    ContactFilterPromoListener {
    /**
     * Bound only by showInvitationList or showGalbeZa; onReplyToInvitation and the pass result
     * path call it, so it throws if neither has run yet.
     */
    private lateinit var replyToInvitation: () -> Unit
    /**
     * This property shares its name with the two-argument function below: a call with no arguments
     * invokes this lambda, and a call with two ids invokes the function.
     */
    private lateinit var deleteInvitation: () -> Unit
    /**
     * Holds the id of the last invitation deleted through the plain-card path, which navigateNext
     * then uses to load the contact-filter promo; the GalbeZa delete path does not set it.
     */
    private var deletedAboId: String? = null

    /**
     * Each view model is created by the injected factory and scoped to this fragment, so it
     * survives view recreation and is shared by every method here.
     */
    private val invitationsViewModel: MergedInvitationsListViewModel by viewModels {
        viewModelFactory()
    }

    private val invitationPromoViewModel: InvitationPromoViewModel by viewModels {
        viewModelFactory()
    }

    private val deleteThreadViewModel: DeleteThreadViewModel by viewModels {
        viewModelFactory()
    }

    private val contactFilterPromoViewModel: ContactFilterPromoViewModel by viewModels {
        viewModelFactory()
    }

    // Runs before every reload of the invitations
    private var onReload: () -> Unit = {}

    /**
     * The tag is built as "card_" plus the id, the same scheme the card and promo fragments use
     * when added, so passing "contact_filter_promo" finds "card_contact_filter_promo". An unknown
     * id finds nothing and does nothing.
     */
    private fun removeCardFragment(threadId: String) {
        childFragmentManager
            .findFragmentByTag("$CARD_TAG_PREFIX$threadId")
            ?.let {
                // Committing while allowing state loss means that a callback arriving after the
                // state is saved still removes the card and does not throw.
                childFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(0, R.anim.b_feed_animation_pop_out)
                    .remove(it)
                    .commitAllowingStateLoss()
            }
    }

    /**
     * Deleting also counts as one more declined invitation toward the promo threshold checked in
     * navigateNext, and it removes the card at once rather than waiting for the delete result.
     */
    private fun deleteInvitation(aboId: String, threadId: String) {
        this.deletedAboId = aboId
        deleteThreadViewModel.delete(arrayOf(aboId)) {
            // The invitations counter is refreshed whether the delete succeeds or fails.
            countersStoreInvalidator.refresh(CounterType.INVITATIONS)
            when (it) {
                is ThreadDeleteState.Success -> navigateNext()
                is ThreadDeleteState.Error -> showGeneralError()
            }
        }
        invitationsContactFilterPromoState.incrementDeclinedCount()
        removeCardFragment(threadId)
    }

    private fun showContactFilterPromo(promo: ContactFilterPromoViewData) {
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.b_feed_animation_pop_in,
                R.anim.b_feed_animation_pop_out
            )
            .add(
                R.id.b_invitations_layout_fragment,
                ContactFilterPromoFragment::class.java,
                ContactFilterPromoFragment.createArguments(promo),
                "card_contact_filter_promo"
            )
            .commit()

        // Recording the display date is what lets canShowPromo in onViewCreated later decide when
        // the declined count and the date are reset.
        invitationsContactFilterPromoState.setPromoDisplayDate(promo.dateOfLastDisplay)
    }

    override fun onOpenPromo() {
        startActivity(router.contactFilterNavigation.createContactFilterIntent(false))
    }

    /**
     * After a failure the snackbar is shown and the list is reloaded, so a card that was already
     * removed comes back if it still exists.
     */
    private fun showGeneralError() {
        showErrorSnackbar()
        reload()
    }

    private fun showEmpty() {
        binding.flipper.run {
            displayedChild = FLIPPER_EMPTY
        }
    }

    /**
     * Called by a child card when the invitations change; it reloads the list and refreshes the
     * invitations counter.
     */
    override fun onInvitationsChanged() {
        reload()
        countersStoreInvalidator.refresh(CounterType.INVITATIONS)
    }

    private fun showErrorState() {
        binding.flipper.run {
            displayedChild = FLIPPER_ERROR
        }
    }

    /**
     * Does nothing when the view is gone, for example when a delete result comes back after the
     * view is destroyed.
     */
    private fun showErrorSnackbar() = view?.let {
        Snackbar.make(it, R.string.general_error, Snackbar.LENGTH_LONG)
            .applyCompactStyle().show()
    }

    /**
     * Switches to the list child only when another child is showing.
     */
    private fun showList() {
        if (binding.flipper.displayedChild != FLIPPER_LIST) binding.flipper.run {
            displayedChild = FLIPPER_LIST
        }
    }

    /**
     * The promo branch fires only when the declined count is exactly 3 and the "mnm_polaris" flag
     * is not true; a count of 2 or 4 falls through to the later branches.
     */
    private fun navigateNext() {
        val declinedCount = invitationsContactFilterPromoState.declinedCount
        if (declinedCount == 3 &&
            remoteConfig.getNamespace("feature-flip").getBoolean("mnm_polaris") != true
        ) {
            // The load result comes back through the contact-filter promo observer, which either
            // shows the promo or reloads on Hidden, so this branch does not reload itself.
            deletedAboId?.let {
                contactFilterPromoViewModel.load(it)
            }
        } else if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) {
            activity?.run {
                router.navigateBack(this)
            }
        } else {
            reload()
        }
    }

    /**
     * The card tag carries the thread id, so removeCardFragment can later find this exact card.
     */
    private fun showInvitationCard(invitation: InvitationOnTop.Content) {
        val arguments = InboxInvitationCardFragment.createArguments(invitation)
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.b_feed_animation_pop_in,
            R.anim.b_feed_animation_pop_out
        ).add(
            R.id.b_invitations_layout_fragment,
            InboxInvitationCardFragment::class.java,
            arguments,
            "$CARD_TAG_PREFIX${invitation.threadId}"
        ).commit()
    }

    override fun onDeleteInvitation(aboId: String, threadId: String) {
        // The ids passed by the card are not used. The action runs whatever lambda was last set by
        // showInvitationList or showGalbeZa, so one of them must have run first or the
        // lateinit throws.
        deleteInvitation()
    }

    /**
     * The list fragment gets this fragment's own arguments bundle and a tag without the card
     * prefix, so card removal never touches it.
     */
    private fun showInboxFragment() {
        showList()
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.b_feed_animation_pop_in,
            R.anim.b_feed_animation_pop_out
        ).add(
            R.id.b_invitations_layout_fragment,
            InvitationsListFragment::class.java,
            arguments,
            INBOX_INVITATIONS_TAG
        ).commit()
    }

    /**
     * GalbeZa invitations always use the relation card; other invitations show a single card when
     * "invitations_profile_full" is true, and the full list fragment otherwise.
     */
    private fun onViewed(invitation: InvitationOnTop.Content) {
        if (invitation.isGalbeza) {
            showGalbeZa(invitation)
        } else {
            if (remoteConfig.getNamespace("feature-flip")
                .getBoolean("invitations_profile_full") == true
            ) {
                showInvitationList(invitation)
            } else {
                showInboxFragment()
            }
        }
    }

    /**
     * Public entry point for a host that wants to reload, with the same onReload step as every
     * other reload.
     */
    fun retry() {
        reload()
    }

    /**
     * Any card still present is removed in a single transaction before the new card is added, so
     * only one card stays in the container.
     */
    private fun showInvitationList(invitation: InvitationOnTop.Content) {
        childFragmentManager.fragments
            .filter {
                it.tag?.startsWith(CARD_TAG_PREFIX) ?: false
            }
            .also { cards ->
                childFragmentManager.beginTransaction().also { transaction ->
                    cards.forEach {
                        transaction.remove(it)
                    }
                }.commit()
            }
        replyToInvitation = {
            startActivity(
                router.inboxNavigation.conversation(
                    invitation.aboId,
                    "INVITATION_INBOX",
                    "1063"
                )
            )
        }
        // Calls the two-argument function, so this path records the deleted id and the declined
        // count.
        deleteInvitation = {
            deleteInvitation(invitation.aboId, invitation.threadId)
        }
        showInvitationCard(invitation)
        // showList repeats the same check against the list child, so this line only moves the
        // flipper when the list is not already shown.
        if (binding.flipper.displayedChild != FLIPPER_CARD) showList()
    }

    /**
     * The tracking type is "Photo" when the highlighted message has pictures and "Text" when it
     * has none, but only when "super_message_photos" is on; otherwise it is null and events are
     * reported with no type.
     */
    private fun showGalbeZa(invitation: InvitationOnTop.Content) {
        val code: String? = if (remoteConfig.getNamespace("feature-flip")
                .getBoolean("super_message_photos") == true
        ) {
            if (invitation.highlightedMessage.pictures.isEmpty()) {
                "Text"
            } else {
                "Photo"
            }
        } else {
            null
        }

        trackDisplay(code)
        childFragmentManager.fragments.filter {
            it.tag?.startsWith(CARD_TAG_PREFIX) ?: false
        }.also { cards ->
            childFragmentManager.beginTransaction().also { transaction ->
                cards.forEach {
                    transaction.remove(it)
                }
            }.commit()
        }
        replyToInvitation = {
            trackAnswer(code)
            startActivity(
                router.inboxNavigation.conversation(
                    invitation.aboId,
                    "INVITATION_INBOX",
                    "1063"
                )
            )
        }
        // Unlike the plain-card path, this delete does not touch the declined count or
        // deletedAboId, and on success it refreshes the super-messages counter rather than the
        // invitations counter.
        deleteInvitation = {
            trackDelete(code)
            deleteThreadViewModel.delete(arrayOf(invitation.aboId)) { result ->
                when (result) {
                    is ThreadDeleteState.Success -> {
                        refreshSuperMessagesCounter()
                        navigateNext()
                    }
                    is ThreadDeleteState.Error -> showGeneralError()
                }
            }
            removeCardFragment(invitation.threadId)
        }
        showRelationCard(invitation)
        showList()
    }

    /**
     * Cards are cleared before the reply lambda starts the conversation activity.
     */
    override fun onReplyToInvitation() {
        removeCardFragments()
        replyToInvitation()
    }

    private fun showRelationCard(invitation: InvitationOnTop.Content) {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.b_feed_animation_pop_in,
            R.anim.b_feed_animation_pop_out
        ).add(
            R.id.b_invitations_layout_fragment,
            RelationCardFragment::class.java,
            bundleOf(),
            "$CARD_TAG_PREFIX${invitation.threadId}"
        ).commit()
    }

    /**
     * The product screen's result comes back in onActivityResult under REQUEST_CODE_PASS.
     */
    override fun onOpenPass() {
        startActivityForResult(
            router.productNavigation.product("PASS", "1063"),
            REQUEST_CODE_PASS
        )
    }

    /**
     * Closing the promo counts as another decline, so the count moves past 3 and navigateNext will
     * not load the promo again until canShowPromo resets it.
     */
    override fun onClosePromo() {
        invitationsContactFilterPromoState.incrementDeclinedCount()
        removeCardFragment("contact_filter_promo")
        reload()
    }

    private fun refreshSuperMessagesCounter() {
        countersStoreInvalidator.refresh(CounterType.SUPER_MESSAGES)
    }

    /**
     * onReload runs first, so a consumed promo event is handled before the new load starts.
     */
    private fun reload() {
        onReload()
        invitationsViewModel.loadInvitations()
    }

    fun showLoading() {
        binding.flipper.run {
            displayedChild = FLIPPER_LOADING
        }
    }

    /**
     * Any fragment whose tag has the card prefix is removed, including the contact-filter promo,
     * each in its own transaction.
     */
    private fun removeCardFragments() {
        childFragmentManager
            .fragments
            .filter {
                it.tag?.startsWith(CARD_TAG_PREFIX) ?: false
            }.also {
                for (fragment in it) {
                    childFragmentManager
                        .beginTransaction()
                        .remove(fragment)
                        .commit()
                }
            }
    }

    private fun trackDisplay(type: String?) {
        appTracker.reportEvent("GalbeZa", "Invitation_Display", type)
    }

    private fun trackDelete(type: String?) {
        appTracker.reportEvent("GalbeZa", "DeleteInvitation_Tap", type)
    }

    private fun trackAnswer(type: String?) {
        appTracker.reportEvent("GalbeZa", "AnswerInvitation_Tap", type)
    }

    /**
     * RESULT_CODE_OK is -1, the same value Android uses for a successful result. In the "mnm_wlm"
     * mode the cache is cleared and the reply lambda runs, so an earlier card must have bound it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_PASS && resultCode == RESULT_CODE_OK) {
            if (remoteConfig.getNamespace("feature-flip")
                    .getBoolean("mnm_wlm") == true
            ) {
                invitationsViewModel.clearCache()
                onReplyToInvitation()
            } else {
                reload()
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The onboarding dialog is shown on the parent's fragment manager, so it does not depend on
     * this fragment's child fragments.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments?.getBoolean(ARG_WITH_ONBOARDING) == true) {
            InboxInvitationsOnboardingDialogFragment().show(
                parentFragmentManager,
                "onboarding-invitation"
            )
        }
    }

    /**
     * The listeners are set as each child attaches, which also covers child fragments recreated by
     * the system after a configuration change.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is ContactFilterPromoFragment -> childFragment.listener = this
            is InboxInvitationCardFragment -> childFragment.listener = this
            is RelationCardFragment -> childFragment.router = this
        }
    }

    /**
     * Every start shows the loading child first, and the later state emission swaps it out.
     * Loading here calls the view model directly, so onReload does not run.
     */
    override fun onStart() {
        super.onStart()
        showLoading()
        val filterEnabled = remoteConfig.getNamespace("feature-flip")
            .getBoolean("zen_in_requests") == true
        if (filterEnabled) {
            invitationPromoViewModel.check()
        }
        if (remoteConfig.getNamespace("feature-flip")
            .getBoolean("mnm_wlm") == true
        ) {
            val value = arguments?.getString("threadId")
            // In the "mnm_wlm" mode a missing or empty "threadId" argument has nothing to filter
            // by, so the user gets an error and is sent back.
            if (value.isNullOrEmpty()) {
                Snackbar.make(requireView(), getString(R.string.general_error), Snackbar.LENGTH_LONG)
                    .applyCompactStyle().show()
                activity?.run { router.navigateBack(this) }
            } else {
                invitationsViewModel.filterByThreadId(value)
                binding.toolbar.run {
                    visibility = View.VISIBLE
                    setNavigationOnClickListener {
                        activity?.run { router.navigateBack(this) }
                    }
                }
            }
        } else {
            invitationsViewModel.loadInvitations()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerSection.actionButton.setOnClickListener {
            startActivity(router.inboxNavigation.inbox())
        }
        binding.bodySection.actionButton.setOnClickListener {
            reload()
            showLoading()
        }
        // The Visible state is shown as the error child and the Hidden state as the empty child.
        val invitationsState = invitationsViewModel.state
        invitationsState.observe(viewLifecycleOwner) {
            when (it) {
                is InvitationOnTop.Content -> onViewed(it)
                is InvitationOnTop.Visible -> showErrorState()
                is InvitationOnTop.Hidden -> showEmpty()
            }
        }
        val promoState = invitationPromoViewModel.liveData
        // Once a promo check succeeds, every later reload consumes that event until a newer
        // Success replaces the hook.
        promoState.observe(viewLifecycleOwner) { event ->
            if (event is PromoEvent.Success) {
                onReload = { invitationPromoViewModel.consume(event) }
            }
        }
        val contactFilterPromoState = contactFilterPromoViewModel.liveData
        contactFilterPromoState.observe(viewLifecycleOwner) {
            when (it) {
                is ContactFilterPromoState.ContactFilterPromo -> showContactFilterPromo(it.getViewDataText())
                is ContactFilterPromoState.PassPromo -> showContactFilterPromo(it.getViewDataText())
                is ContactFilterPromoState.Hidden -> reload()
            }
        }
        // When canShowPromo allows it, the declined count and the display date are cleared, so the
        // decline count toward 3 starts again.
        if (invitationsContactFilterPromoState.canShowPromo(clock)) {
            invitationsContactFilterPromoState.resetDeclinedCount()
            invitationsContactFilterPromoState.setPromoDisplayDate(null)
        }
    }

    companion object {
        const val INBOX_INVITATIONS_TAG = "inbox_invitations"
        const val REQUEST_CODE_PASS = 18
        const val REQUEST_CODE_ADD_EXTRA = 19
        const val RESULT_CODE_OK = -1
        const val ARG_WITH_ONBOARDING = "withOnBoarding"
        /**
         * The flipper values are child indexes in the layout's view flipper and must match the
         * order of its children.
         */
        const val FLIPPER_LIST = 0
        const val FLIPPER_EMPTY = 1
        const val FLIPPER_ERROR = 2
        const val FLIPPER_LOADING = 3
        const val FLIPPER_CARD = 4
        const val CARD_TAG_PREFIX = "card_"

        /**
         * Builds the arguments that onAttach reads to decide whether to show the onboarding
         * dialog.
         */
        fun createArguments(withOnBoarding: Boolean = false) =
            bundleOf(ARG_WITH_ONBOARDING to withOnBoarding)
    }
}

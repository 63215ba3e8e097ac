/*
 * Drives a MessagesFragment's conversation screen from view states: loaded messages, interests, an
 * inactive user, header data or an init error. Each loading entry point resets the fragment's
 * loading flag, fills the list or member header, switches the two ViewFlippers (flipper and
 * secondFlipper) to a child index, and hands the state's information cards to enqueueItems. A
 * notice is drawn as one card inside binding.frameLayout plus a foreground on flipper;
 * addOverlayView sets both and clearMessageOverlay removes both. State shared across calls is one
 * pending notice, two harassment flags and a one-shot scroll-to-top request, and
 * conversationReadViewModel must be assigned before any state carrying MarkAsReadData arrives.
 */
package net.jalvivia.android.inbox.conversation.views

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import inbox.memberbottomsheet.MemberBottomSheet
import information.card.CardViewBuilder
import information.card.HarassmentCardViewBuilder
import information.card.SimpleCardViewBuilder
import app.chat.event.ChatEvent
import app.chat.event.HeaderViewData
import app.chat.event.InactiveUserViewData
import app.chat.event.InterestsViewData
import app.chat.event.MessagesViewData
import app.chat.event.Notice
import app.chat.event.ViewState
import coil.load
import com.google.android.material.snackbar.Snackbar
import app.inbox.conversation.MessagesAdapter
import conversation.R
import filter.ui.FilterGroupAdapter
import flow.care.SolraNexOrigin
import callaccessmodel.CallAccessViewData
import logging.Logger
import inbox.conversation.MessagesFragment
import app.navigation.AppRouter
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity
import app.teasing.TeasingDialogFragment
import app.resources7.ConversationReadViewModel
import conversation2.MarkAsReadData
import remoteconfig.RemoteConfigProvider
import teasing.TeasingFragment
import app.resources4.ThemeResources
import app.tracker.EventTracker

/**
 * Holds no views of its own: nearly every method reads fragment.binding, so calls are expected
 * while the fragment has a view, and only bindConversationHeader, updateMessageList,
 * hideViewIfAttached and showRetrySnackbar check for that first.
 */
class ConversationView(
    private val fragment: MessagesFragment,
    private val remoteConfig: RemoteConfigProvider,
    private val tracker: EventTracker,
    private val router: AppRouter
) {
    /**
     * At most one notice, the second of the last list given to enqueueItems, consumed by
     * showNextPending.
     */
    private var pendingItem: Notice? = null
    /**
     * Set once the user dismisses either harassment card; from then on every harassment notice is
     * skipped in favour of the pending notice for the life of this instance.
     */
    private var harassmentClosed = false
    /**
     * Limits the card-display event to one report per instance, whichever harassment card appears
     * first.
     */
    private var cyberHarassmentShown = false
    /**
     * Reading it before assignment throws, which happens in displayMessages and displayInterests
     * whenever markAsReadData is non-null.
     */
    lateinit var conversationReadViewModel: ConversationReadViewModel
    /**
     * One-shot request read by scrollToTopIfPending; it stays true until a refresh through a
     * MessagesAdapter actually scrolls.
     */
    var scrollToTopPending = false

    /**
     * Shows the inactive-profile card in place of messages; information cards are not processed
     * for this state.
     */
    fun onUserLoaded(user: ViewState.InactiveUser) {
        fragment.isLoadingMore = false
        showProfileCard(user.viewData)
    }

    /**
     * Order matters: displayMessages ends on flipper child 2, the input is revealed only when the
     * state allows it, and the first notice is then drawn over that content.
     */
    fun onMessagesLoaded(messages: ViewState.Messages) {
        fragment.isLoadingMore = false
        displayMessages(messages.messages, messages.markAsReadData)
        if (messages.displayInput) {
            showListContent()
        }
        enqueueItems(messages.informationCards)
    }

    /**
     * Removes any card and offers a retry snackbar that reloads the conversation.
     */
    fun onInitError() {
        fragment.isLoadingMore = false
        clearMessageOverlay()
        showRetrySnackbar()
    }

    /**
     * Same sequence as onMessagesLoaded, but the content ends on flipper child 1, which holds the
     * interests layout.
     */
    fun onInterestsLoaded(interests: ViewState.Interests) {
        fragment.isLoadingMore = false
        displayInterests(interests.interests, interests.markAsReadData)
        if (interests.displayInput) {
            showListContent()
        }
        enqueueItems(interests.informationCards)
    }

    fun bindConversationHeader(
        viewData: HeaderViewData,
        contentListener: CallAccessViewData?
    ) {
        // Returns early without a fragment view, since every later step reads its binding.
        if (fragment.view == null) {
            return
        }
        fragment.isMemberBlocked = viewData.isBlocked
        // do ui menu logic
        fragment.setReportMenuVisible(!viewData.isInactive)
        // Inactive members get no header and no report menu, yet SolraNex data and the
        // blocked-menu state are still passed on at the end.
        fragment.binding.headerBinding.rootLayout.visibility =
            if (viewData.isInactive) GONE else VISIBLE
        if (!viewData.isInactive) {
            fragment.binding.headerBinding.titleView.text =
                viewData.nickname
            fragment.binding.headerBinding.firstImage.load(viewData.photoHref) {
                placeholder(viewData.placeholder)
                error(viewData.placeholder)
            }

            // With the banner shown, no click listener is set, only the premium and online icons
            // are hidden, and the verified badge keeps its previous visibility.
            if (fragment.isGalbeZaBannerShown()) {
                fragment.binding.headerBinding.secondImage.visibility = GONE
                fragment.binding.headerBinding.thirdImage.visibility = GONE
            } else {
                // The header opens the member sheet only when neither side has blocked the other;
                // passing null removes a listener set by an earlier call. The online icon is
                // likewise hidden when the other member has blocked me.
                fragment.binding.headerBinding.contentLayout.setOnClickListener(
                    if (!viewData.isBlocked && !viewData.hasBlockedMe) {
                        ReportClickListener()
                    } else {
                        null
                    }
                )
                // update premium badge
                fragment.binding.headerBinding.secondImage.visibility =
                    if (viewData.isPremium) VISIBLE else GONE

                // update online status
                fragment.binding.headerBinding.thirdImage.visibility =
                    if (viewData.isOnline && !viewData.hasBlockedMe) VISIBLE else GONE

                // update verified badge
                fragment.binding.headerBinding.fourthImage.visibility =
                    if (viewData.isProfileVerified) VISIBLE else GONE
            }
        }
        fragment.setSolraNexViewData(viewData.solraNexViewData)
        fragment.displayBlockedMenu(viewData.isBlocked, viewData.isInactive, contentListener)
    }

    private fun displayInterests(
        interests: InterestsViewData,
        markAsReadData: MarkAsReadData?
    ) {
        // Interests mode sets isVideoCall to true, while messages mode resets it and isBelleVo
        // to false.
        fragment.isVideoCall = true
        // isBelleVo drives avatar activation in bindMemberHeader and the teasing screen chosen in
        // showBlockedDialog.
        fragment.isBelleVo = interests.isBelleVo
        bindMemberHeader(interests)
        if (interests.isBelleVo) {
            tracker.reportEvent("Inbox", "Mail_Init_MM_Display", "Mail_Init_MM_Display")
        }
        // The "empty" label is sent when no interests exist, and the list is filled only in the
        // else branch.
        if (interests.hasNoInterests()) {
            tracker.reportEvent("Inbox", "Mail_Init_Interests", "Interests_Empty_Display")
        } else {
            tracker.reportEvent("Inbox", "Mail_Init_Interests", "Interests_Display")
            val context = fragment.requireContext()
            fragment.binding.run {
                // update recycler view
                memberBinding.recyclerView.apply {
                    // A fresh adapter is installed on each non-empty load; with no interests, any
                    // adapter from an earlier load stays in place.
                    adapter = FilterGroupAdapter(context).apply {
                        submitList(interests.interestsH2l)
                    }
                }
            }
        }
        // The switch to child 1 happens for empty and non-empty interests alike.
        showOverlayContent()
        // Marking as read runs after the content is shown, using the thread, message and contact
        // ids from the state.
        if (markAsReadData != null) {
            conversationReadViewModel.markAsRead(
                markAsReadData.threadId,
                markAsReadData.messageId,
                markAsReadData.contactId
            )
        }
    }

    /**
     * Switches the fragment to message mode, clears any card, refreshes the adapter and ends on
     * flipper child 2. pendingItem is not touched, so a later showNextPending can still show it.
     */
    fun displayMessages(messages: MessagesViewData, markAsReadData: MarkAsReadData?) {
        fragment.isVideoCall = false
        fragment.isBelleVo = false
        clearMessageOverlay()
        // Set on every load, so a later state can turn the keyboard off again.
        fragment.isKeyboardEnabled = messages.isMemberFirstMessage
        updateMessageList(messages.messages)
        if (markAsReadData != null) {
            conversationReadViewModel.markAsRead(
                markAsReadData.threadId,
                markAsReadData.messageId,
                markAsReadData.contactId
            )
        }
        // Child 2 is shown even when updateMessageList returned early, for example after the state
        // was saved.
        showPlaceholderOverlay()
    }

    fun showListContent() {
        // check if the list is visible
        val binding = fragment.binding
        // secondFlipper child 1 holds the list input; child 0 is selected by most notice cards and
        // the profile card, and child 2 by the blocked keyboard.
        if (binding.secondFlipper.displayedChild != 1) {
            binding.secondFlipper.displayedChild = 1
        }
    }

    fun showPlaceholderOverlay() {
        val binding = fragment.binding
        // flipper children in use: 1 interests, 2 messages, 3 inactive profile.
        if (binding.flipper.displayedChild != 2) {
            binding.flipper.displayedChild = 2
        }
    }

    private fun showOverlayContent() {
        val binding = fragment.binding
        if (binding.flipper.displayedChild != 1) {
            binding.flipper.displayedChild = 1
        }
    }

    /**
     * Only the first two notices are used. Example: [Quotas, Fti, Declined] shows Quotas now,
     * stores Fti and drops Declined. A list of one or none leaves pendingItem holding whatever it
     * held before.
     */
    fun enqueueItems(items: List<Notice>) {
        if (items.size > 1) {
            pendingItem = items[1]
        }
        if (items.isEmpty()) {
            clearMessageOverlay()
        } else {
            displayStateItem(items.first())
        }
    }

    /**
     * Shows the stored notice once, or clears the overlay when none is stored; harassment cards
     * call it when dismissed or skipped.
     */
    fun showNextPending() {
        pendingItem?.let {
            // Cleared before display, so a notice that itself calls showNextPending falls through
            // to clearing the overlay.
            pendingItem = null
            displayStateItem(it)
        } ?: clearMessageOverlay()
    }

    private fun displayStateItem(item: Notice) {
        // Each notice type maps to one card style; Payment instead switches secondFlipper to the
        // blocked keyboard, and any other type clears the overlay.
        when (item){
            is Notice.BlockedByMe -> showSimpleMessage(item.text)
            is Notice.BlockedByOther -> showSimpleMessage(item.text)
            is Notice.Declined -> showMessageWithRetry(item.text)
            is Notice.FilteredCriteria -> showWarningMessage(item.text)
            is Notice.FilteredPhoto -> showActionMessage(item.text)
            is Notice.Fti -> showSimpleMessage(item.text)
            is Notice.Payment -> showBlockedDialog(item.nickName)
            is Notice.Quotas -> showTimedMessage(item.text)
            is Notice.QuotasReached -> showInfoMessage(item.text)
            is Notice.Harassed -> displayHarassed(item)
            is Notice.Harasser -> displayHarasser(item)
            is Notice.GalbeZaAlready -> showSimpleMessage(item.text)
            else -> clearMessageOverlay()
        }
    }

    /**
     * Binds the data first, then sets flipper to child 3, which holds notActiveView, and
     * secondFlipper to child 0.
     */
    fun showProfileCard(data: InactiveUserViewData) {
        fragment.binding.notActiveView.bind(data, fragment)
        fragment.binding.run {
            secondFlipper.displayedChild = 0
            flipper.displayedChild = 3
        }
    }

    /**
     * Clears any card and shows secondFlipper child 2, whose blocked-action tap opens a teasing
     * screen. With the merchandising flag on, a TeasingDialogFragment is shown; otherwise a
     * TeasingFragment whose first argument is 2 in BelleVo mode and 1 otherwise. Both the flag and
     * the mode are read at tap time, not when the listener is set.
     */
    fun showBlockedDialog(nickname: String) {
        clearMessageOverlay()
        fragment.binding.run {
            secondFlipper.displayedChild = 2
            secondKeyboard.setOnBlockedActionListener {
                if (fragment.run {readMerchandisingFlag()}) {
                    TeasingDialogFragment.newInstance(0, nickname)
                        .show(fragment.childFragmentManager, "UNLIMITED_MAIL_DIALOG_TAG")
                } else {
                    TeasingFragment.newInstance(
                        if (fragment.isBelleVo) 2 else 1,
                        nickname
                    )
                        .show(fragment.childFragmentManager, "teasing")
                }
            }
        }
    }

    /**
     * Hidden after MESSAGE_DURATION_MS; unlike the info, warning, retry and action cards,
     * secondFlipper is left as it is.
     */
    fun showTimedMessage(message: String) {
        val viewBuilder = SimpleCardViewBuilder().apply {
            themeResId = R.style.InformationCard
            title = message
        }
        showOverlayForDuration(viewBuilder, MESSAGE_DURATION_MS)
    }

    fun showInfoMessage(message: String) {
        fragment.binding.secondFlipper.displayedChild = 0
        val viewBuilder = SimpleCardViewBuilder().apply {
            themeResId = R.style.InformationCard
            title = message
        }
        addOverlayView(viewBuilder)
    }

    fun showMessageWithRetry(message: CharSequence) {
        fragment.binding.secondFlipper.displayedChild = 0
        val viewBuilder = SimpleCardViewBuilder().apply {
            themeResId = R.style.InformationCard
            title = message
            buttonText = fragment.getString(R.string.retry)
            // Reloads the whole conversation, the same call the snackbar retry makes.
            onButtonClick = { fragment.loadConversation() }
        }
        addOverlayView(viewBuilder)
    }

    /**
     * Like showTimedMessage without the timer: the card stays until replaced or cleared, and
     * secondFlipper is not changed.
     */
    fun showSimpleMessage(message: String) {
        val viewBuilder = SimpleCardViewBuilder().apply {
            themeResId = R.style.InformationCard
            title = message
        }
        addOverlayView(viewBuilder)
    }

    fun showWarningMessage(message: String) {
        fragment.binding.secondFlipper.displayedChild = 0
        val viewBuilder = SimpleCardViewBuilder().apply {
            themeResId = R.style.InformationCard
            title = message
        }
        addOverlayView(viewBuilder)
    }

    fun showActionMessage(message: String) {
        fragment.binding.secondFlipper.displayedChild = 0
        val viewBuilder = SimpleCardViewBuilder().apply {
            themeResId = R.style.InformationCard
            title = message
            buttonText = fragment.getString(R.string.edit_preferences)
            // Opens preferences through the router's preferences navigation.
            onButtonClick = { fragment.startActivity(router.preferencesNavigation.preferences()) }
        }
        addOverlayView(viewBuilder)
    }

    /**
     * The hide is posted on frameLayout and runs after duration ms; hideViewIfAttached re-checks
     * the fragment view at that point.
     */
    private fun showOverlayForDuration(overlayBuilder: CardViewBuilder, duration: Long) {
        val view = addOverlayView(overlayBuilder)
        fragment.binding.frameLayout.postDelayed({ hideViewIfAttached(view) }, duration)
    }

    /**
     * Removes the card and the overlay foreground together; with nothing shown it has no visible
     * effect.
     */
    fun clearMessageOverlay() {
        fragment.binding.run {
            flipper.foreground = null
            frameLayout.removeAllViews()
        }
    }

    /**
     * Builds the card inside frameLayout and pins it to the bottom with equal start, end and
     * bottom margins from information_card_margin. createView must return a view whose
     * layoutParams are FrameLayout.LayoutParams, or the cast throws. The view is returned so a
     * timer can hide it later.
     */
    private fun addOverlayView(overlayBuilder: CardViewBuilder): View {
        val binding = fragment.binding
        val view = overlayBuilder.createView(binding.frameLayout)
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM
        val margin = binding.frameLayout.resources.getDimensionPixelOffset(R.dimen.information_card_margin)
        params.marginStart = margin
        params.marginEnd = margin
        params.bottomMargin = margin
        // The overlay drawable is set on flipper for each new card and cleared by
        // clearMessageOverlay or hideViewIfAttached.
        binding.flipper.foreground = ThemeResources.getDrawable(fragment.requireContext(), R.drawable.information_card_overlay)
        binding.frameLayout.run {
            // Removing first keeps at most one card in frameLayout; the replaced card loses its
            // parent.
            removeAllViews()
            addView(view)
        }
        return view
    }

    /**
     * Skips the update when the state is saved, the fragment is detached or it has no view; the
     * list then keeps its old content and scrollToTopPending stays set.
     */
    fun updateMessageList(messages: List<ChatEvent>) {
        if (fragment.parentFragmentManager.isStateSaved ||
            !fragment.isAdded || fragment.view == null
        ) {
            return
        }
        val adapter = fragment.binding.recyclerView.adapter
        // Any other adapter type leaves both the list and the scroll request untouched.
        if (adapter is MessagesAdapter) {
            // Only ChatEvent.Message entries are listed; other event types are filtered out.
            adapter.messages = messages.filterIsInstance<ChatEvent.Message>()
            // The whole list is replaced, so a full refresh is signalled instead of item changes.
            adapter.notifyDataSetChanged()
            scrollToTopIfPending()
        }
    }

    /**
     * Scrolls to position 0 once and clears the request; an exception is logged, not rethrown, and
     * leaves the flag true.
     */
    private fun scrollToTopIfPending() {
        try {
            if (scrollToTopPending) {
                fragment.binding.run {
                    recyclerView.scrollToPosition(0)
                }
                scrollToTopPending = false
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    private fun hideViewIfAttached(view: View) {
        // The fragment view may already be gone when the delayed hide runs
        if (fragment.view != null) {
            view.visibility = View.GONE
            // A card already replaced by addOverlayView or removed by clearMessageOverlay has no
            // parent, so the foreground, which then belongs to a newer card or is already gone, is
            // left alone.
            if (view.parent != null) {
                fragment.binding.flipper.foreground = null
            }
        }
    }

    /**
     * Example: two Harassed notices in one instance. The first shows the card and reports the
     * display; once the user closes it, harassmentClosed makes the second call showNextPending
     * instead.
     */
    fun displayHarassed(item: Notice.Harassed) {
        if (harassmentClosed) {
            showNextPending()
            return
        }

        if (!cyberHarassmentShown) {
            tracker.reportEvent("Cyber_harassment", "Cyber_harassment_card_display", "harassed_user_conversation")
            cyberHarassmentShown = true
        }

        // With showReport true the card offers a report action opening the report dialog with the
        // anti-cyber-harassment origin; help opens a web view with the safety-tips URL from the
        // remote config "link" namespace.
        val viewBuilder = HarassmentCardViewBuilder().apply {
            showReport  = true
            description = item.text
            helpButtonText = item.mainButtonText
            reportText = item.reportButtonText
            // Marks harassment closed before moving on to the pending notice.
            onDismiss = {
                tracker.reportEvent("Cyber_harassment", "Cyber_harassment_close_tap", "harassed_user_conversation")
                harassmentClosed = true
                showNextPending()
            }
            onHelpClick = {
                tracker.reportEvent("Cyber_harassment", "Cyber_harassment_card_cta_tap", "harassed_user_conversation")
                val intent = EmbeddedWebViewActivity.buildIntent(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.safety_tips_title),
                    remoteConfig.getNamespace("link").getString("safety_tips")
                )
                fragment.startActivity(intent)
            }
            onReportClick = {
                tracker.reportEvent("Cyber_harassment", "Cyber_harassment_report_cta_tap")
                fragment.showReportDialog(SolraNexOrigin.ANTI_CYBER_HARASSMENT)
            }
        }
        addOverlayView(viewBuilder)
    }

    /**
     * Same flow as displayHarassed with harassing_user labels, but without a report action, with
     * bestPractices on, and help opening the community-guidelines page.
     */
    fun displayHarasser(item: Notice.Harasser) {
        if (harassmentClosed) {
            showNextPending()
            return
        }

        if (!cyberHarassmentShown) {
            tracker.reportEvent("Cyber_harassment", "Cyber_harassment_card_display", "harassing_user")
            cyberHarassmentShown = true
        }

        val viewBuilder = HarassmentCardViewBuilder().apply {
            showReport = false
            bestPractices  = true
            description = item.text
            helpButtonText = item.mainButtonText
            onDismiss = {
                tracker.reportEvent("Cyber_harassment", "Cyber_harassment_close_tap", "harassing_user")
                harassmentClosed = true
                showNextPending()
            }
            onHelpClick = {
                tracker.reportEvent("Cyber_harassment", "Cyber_harassment_card_cta_tap", "harassing_user")
                val intent = EmbeddedWebViewActivity.buildIntent(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.community_guidelines_title),
                    remoteConfig.getNamespace("link").getString("community_guidelines")
                )
                fragment.startActivity(intent)
            }
        }
        addOverlayView(viewBuilder)
    }

    // Opens the member bottom sheet from the toolbar
    private fun onReportClicked() {
        // Built from the fragment's aboId and origin and shown without a tag.
        val dialog = MemberBottomSheet.newInstance(fragment.aboId, fragment.origin)
        dialog.show(fragment.childFragmentManager, null)
    }

    private fun readMerchandisingFlag() : Boolean {
        // Anything other than true from the feature-flip namespace counts as off.
        return remoteConfig.getNamespace("feature-flip").getBoolean("offer_merchandising_layer_mail_init") == true
    }

    private fun showRetrySnackbar() {
        // Nothing happens without a fragment view; the indefinite snackbar is kept in
        // fragment.snackbar and stays until dismissed or its retry is tapped.
        fragment.view?.let { view ->
            val snackbar = Snackbar.make(view, R.string.conversation_loading_error, Snackbar.LENGTH_INDEFINITE)
            fragment.snackbar = snackbar
            snackbar?.setAction(R.string.snackbar_retry) { onRetrySnackbarClick(fragment, it) }
                ?.show()
        }
    }

    private fun onRetrySnackbarClick(fragment: MessagesFragment, view: View) {
        fragment.loadConversation()
    }

    // Bind a MemberBinding
    private fun bindMemberHeader(state: InterestsViewData) {
        // Fills the two-avatar header of interests mode: each picture uses its placeholder while
        // loading and on error, both avatars are activated in BelleVo mode, and the icon tint
        // resolves a color resource from the state.
        with(
            fragment.binding.memberBinding.avatarBinding
        ) {
            primaryBadge.load(state.memberPictureUrl) {
                placeholder(state.memberPicturePlaceholder)
                error(state.memberPicturePlaceholder)
            }

            secondaryBadge.load(state.memberMePictureUrl) {
                placeholder(state.memberMePicturePlaceholder)
                error(state.memberMePicturePlaceholder)
            }
            primaryAvatar.isActivated = state.isBelleVo
            secondaryAvatar.isActivated = state.isBelleVo
            subtitleText.text = state.interestsTitle
            nameText.text = state.interestsSubtitle
            // Takes a View visibility constant straight from the state.
            nameText.visibility = state.interestsSubtitleVisibility
            with(imageView) {
                setBackgroundResource(state.interestsPicture.pictureBackground)
                setImageResource(state.interestsPicture.pictureIcon)
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), state.interestsPicture.pictureTint))
            }
        }
    }

    companion object {
        /**
         * Five seconds, used only by showTimedMessage.
         */
        const val MESSAGE_DURATION_MS: Long = 5000
    }

    /**
     * Inner so it can reach the private onReportClicked; installed on the header only when neither
     * side has blocked the other.
     */
    inner class ReportClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            onReportClicked()
        }
    }

}

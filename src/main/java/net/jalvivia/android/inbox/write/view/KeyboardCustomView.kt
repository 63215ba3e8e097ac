/*
 * Hosts a message input that switches among a text panel, a GIF search panel and a blocked panel
 * by setting the flipper's child index, and forwards sends and typing to the caller. The
 * constructor reads the showBlocked attribute and wires the button clicks. setup must be called
 * afterwards to supply the helper, launcher and callbacks, because sends, typing and song picking
 * go through the nullable fields it assigns. Typing and reset calls go to whichever input is
 * shown, and the shown index is kept across save and restore.
 */
package net.jalvivia.android.inbox.write.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import conversation.ConversationHelper
import conversation.GiphyQueries
import conversation.SpotifyQueries
import app.databinding5.GiphyInputBinding
import locator.ServiceLocator
import input.KeyboardActions
import launcher.IntentLauncher
import incognito.onboarding.callbacks.Callback
import listeners.MessageListeners
import listeners.TypingCallback
import module.ConversationModule
import app.navigation.AppRouter
import net.jalvivia.android.keyboard.detector.KeyboardDetectorRelativeLayout
import remoteconfig.RemoteConfigProvider
import resources.R
import app.tracker.EventTracker

class KeyboardCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KeyboardDetectorRelativeLayout(context, attrs, defStyleAttr), KeyboardActions {

    /**
     * Inflated with attach set to true, so the children join this view at construction. It is
     * declared before init, so it is ready when setupListeners runs.
     */
    private val binding = GiphyInputBinding.inflate(LayoutInflater.from(context), this, true)
    private var postMessageListener: KeyboardActions.ContentSender? = null
    private var typeMessageListener: TypingCallback? = null
    private var onBlockedActionListener: Callback? = null
    private var conversationHelper: ConversationHelper? = null
    private var intentLauncher: IntentLauncher? = null

    /**
     * Resolved on first use, at the first tap, not at construction.
     */
    private val tracker: EventTracker by lazy {
        ServiceLocator[EventTracker::class.java]
    }

    private val router: AppRouter by lazy {
        ServiceLocator[AppRouter::class.java]
    }

    private val remoteConfig: RemoteConfigProvider by lazy {
        ServiceLocator[RemoteConfigProvider::class.java]
    }

    // Set from XML: shows the blocked panel instead of the text input.
    private var showBlocked = false

    companion object {
        private const val KEY_VIEW_FLIPPER_POSITION = "VIEW_FLIPPER_POSITION"
        private const val KEY_SUPER_STATE = "SUPER_STATE"

        /**
         * Child indices into the flipper; they must match the order of its children.
         */
        private const val VIEW_MAIN = 0
        private const val VIEW_GIPHY = 1
        private const val VIEW_BLOCKED = 2
    }

    init {
        // When the attribute is absent, showBlocked stays false; recycle releases the styled
        // attributes after reading.
        context.obtainStyledAttributes(attrs, R.styleable.KeyboardCustomView, 0, 0).run {
            showBlocked = getBoolean(R.styleable.KeyboardCustomView_showBlocked, false)
            recycle()
        }
        // Runs after showBlocked is read, because it picks the starting panel from that flag.
        setupListeners()
    }

    override fun onSaveInstanceState(): Bundle {
        val bundle = Bundle()
        // The parent's state is nested under its own key so the returned Bundle can carry it
        // alongside the flipper index.
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
        // The flipper index is saved here and read back in onRestoreInstanceState, so a
        // restored view returns to the panel that was shown.
        bundle.putInt(KEY_VIEW_FLIPPER_POSITION, binding.flipper.displayedChild)
        return bundle
    }

    fun onResumeView() {
        binding.textInput.onResumeView()
    }

    fun onPauseView() {
        binding.textInput.onPauseView()
    }

    override fun setTypingEnabled(enabled: Boolean) {
        // Only index 1 routes to the GIF layout; indices 0 and 2, including the blocked panel, go
        // to the text input.
        if (binding.flipper.displayedChild == VIEW_GIPHY) {
            binding.giphyLayout.setTypingEnabled(enabled)
        } else {
            binding.textInput.setTypingEnabled(enabled)
        }
    }

    override fun resetInput() {
        if (binding.flipper.displayedChild == VIEW_GIPHY) {
            binding.giphyLayout.resetInput()
        } else {
            binding.textInput.resetInput()
        }
    }

    override fun hideKeyboard() {
        binding.textInput.hideKeyboard()
    }

    /**
     * A state that is not a Bundle is passed up unchanged. The current index is the getInt
     * default, so a missing key leaves the panel as it is.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable(KEY_SUPER_STATE))
            binding.flipper.displayedChild =
                state.getInt(KEY_VIEW_FLIPPER_POSITION, binding.flipper.displayedChild)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Picks either the blocked panel or the text panel and never the GIF panel; used at startup
     * and when going back from GIFs.
     */
    private fun updateDisplayedChild() {
        if (showBlocked) {
            binding.flipper.displayedChild = VIEW_BLOCKED
        } else {
            binding.flipper.displayedChild = VIEW_MAIN
        }
    }

    /**
     * Calling this again replaces every callback and reruns the default GIF search.
     */
    fun setup(
        conversationHelper: ConversationHelper,
        aboId: String,
        intentLauncher: IntentLauncher,
        postMessageListener: KeyboardActions.ContentSender,
        typeMessageListener: TypingCallback
    ) {
        this.conversationHelper = conversationHelper
        this.intentLauncher = intentLauncher
        this.postMessageListener = postMessageListener
        this.typeMessageListener = typeMessageListener
        binding.textInput.module = ConversationModule(aboId, binding.textInput)
        // The label "text" is passed with each sent content to the caller's ContentSender.
        binding.textInput.postMessageListener = PostMessageListener("text")
        binding.textInput.typeMessageListener = TypeMessageListener()
        setupGiphyView()
    }

    fun setOnBlockedActionListener(listener: Callback?) {
        onBlockedActionListener = listener
    }

    /**
     * Reads the conversationHelper field, so it must run after setup assigns it. The first search
     * uses a query derived from that helper.
     */
    private fun setupGiphyView() {
        binding.giphyLayout.setConversationHelper(conversationHelper)
        binding.giphyLayout.search(GiphyQueries.getDefaultQuery(conversationHelper))
        binding.giphyLayout.setBackPressedListener(BackPressedBridge())
        binding.giphyLayout.postMessageListener = GiphyMessageListener("giphy")
    }

    private fun setupListeners() {
        updateDisplayedChild()
        // The first text-input button opens the GIF panel and the second launches the song picker.
        binding.textInput.binding.buttonOne.setOnClickListener { showGiphy() }
        binding.textInput.binding.buttonTwo.setOnClickListener { showSpotify() }
        binding.textInput.binding.editText.setHint(R.string.keyboard_message_hint)
        // Each toolbar button and the toolbar's edit text report to the blocked-action callback,
        // which does nothing if none is set.
        binding.toolbarBinding.firstButton.setOnClickListener { notifyBlockedAction() }
        binding.toolbarBinding.secondButton.setOnClickListener { notifyBlockedAction() }
        binding.toolbarBinding.thirdButton.setOnClickListener { notifyBlockedAction() }
        binding.toolbarBinding.editText.setOnClickListener { notifyBlockedAction() }
    }

    private fun notifyBlockedAction() {
        onBlockedActionListener?.perform()
    }

    /**
     * The event is reported first, and onShown is called only after the index switches to the GIF
     * panel.
     */
    private fun showGiphy() {
        tracker.reportEvent("ConversationDetailScreen", "Keyboard_Giphy_tap", null)
        binding.flipper.displayedChild = VIEW_GIPHY
        binding.giphyLayout.onShown()
    }

    private fun showSpotify() {
        tracker.reportEvent("ConversationDetailScreen", "KeyboardSpotify_tap", null)
        val defaultQuery = SpotifyQueries.getDefaultQuery(conversationHelper)
        // Before setup the launcher is null and nothing is launched, although the tap event is
        // still reported.
        intentLauncher?.launch(
            router.eventNavigation.createSongPickerIntent(
                defaultQuery,
                R.string.spotify_search_label
            )
        )
    }

    /**
     * Reports a GIF send event, then delegates, so GIFs reach the same ContentSender labelled
     * "giphy".
     */
    private inner class GiphyMessageListener(type: String) : PostMessageListener(type) {
        override fun onContentSent(content: String) {
            tracker.reportEvent("ConversationDetailScreen", "Send_Giphy_tap", null)
            super.onContentSent(content)
        }
    }

    /**
     * Open so the GIF listener can extend it. The outer field is read at send time, so a later
     * setup call takes effect.
     */
    private open inner class PostMessageListener(private val messageType: String) :
        MessageListeners.ContentListener {
        override fun onContentSent(content: String) {
            postMessageListener?.send(messageType, content)
        }
    }

    private inner class TypeMessageListener : MessageListeners.TypingListener {
        override fun onTypingRequested() {
            typeMessageListener?.perform()
        }
    }

    /**
     * Back from the GIF panel leads to the blocked or text panel according to showBlocked, not to
     * the previously shown index.
     */
    private inner class BackPressedBridge : GiphyInputLayout.BackPressedListener {
        override fun onBackPressed() {
            updateDisplayedChild()
        }
    }
}

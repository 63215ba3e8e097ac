/*
 * Runs a multi-page dialog in which the user reports a member and may then block them. A view
 * flipper steps from reason selection to a free-text details page, and then to a thanks page that
 * offers blocking, a success page or a blocked confirmation. The report result goes through
 * ReportObserver into handleViewState, and the block result goes through BlockedMemberObserver,
 * which picks the next page. The arguments that newInstance builds must hold both the view data
 * and the origin before any lazy property is read. Each step logs an analytics event tagged with a
 * screen name derived from the origin, and while the dialog is resumed a layout listener on the
 * parent view resizes it when the keyboard takes space.
 */
package flow.care

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioButton
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api.response.ApiFactory
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.fragment.ViewBindingFragment
import app.fragment.util.ViewHelper
import app.report.ReportMemberViewModel
import app.tracker.EventTracker
import brand.BrandResources
import databinding.SolraNexBinding
import flow.care.block.BlockViewState
import flow.care.block.BlockViewState.MemberBlockedViewData
import flow.care.block.SolraNexBlockViewModel
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity
import remoteconfig.RemoteConfigProvider
import deletion.DeleteState

class SolraNexDialogFragment :
    ViewBindingFragment<SolraNexBinding>(SolraNexBinding::inflate) {

    /**
     * These are assigned in onAttach from ServiceLocator, so they must not be read before attach.
     */
    lateinit var appTracker: EventTracker
    lateinit var brandResources: BrandResources
    lateinit var remoteConfig: RemoteConfigProvider

    /**
     * The care flow's view models (report and block), built from the app's services.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = with(ServiceLocator) {
            SolraNexViewModelFactory(
                get(DispatcherProvider::class.java),
                get(ApiFactory::class.java).create(MembersService::class.java),
                get(ServiceBlockStore::class.java),
                resources
            )
        }

    /**
     * Each call builds a new factory through the getter above, and viewModels invokes it only when
     * a view model is first created.
     */
    private val factoryProvider: () -> ViewModelProvider.Factory by lazy {
        FactoryProvider(this)
    }

    /**
     * Sends the report in submitReport, and its result arrives through ReportObserver.
     */
    private val careViewModel: ReportMemberViewModel
        by viewModels(factoryProducer = factoryProvider)

    /**
     * Performs the block in onBlockedThanksClick, and its result arrives through
     * BlockedMemberObserver.
     */
    private val reportViewModel: SolraNexBlockViewModel
        by viewModels(factoryProducer = factoryProvider)

    /**
     * Read lazily from ARG_FLOW_CARE. A missing argument throws only at the first read, which
     * happens once the view is being set up.
     */
    private val solraNexViewData: SolraNexViewData by lazy {
        arguments?.getParcelable(ARG_FLOW_CARE)
            ?: throw IllegalArgumentException("Should provide a solraNexViewData")
    }

    /**
     * This throws when the origin argument is absent or is not a SolraNexOrigin.
     */
    private val solraNexOrigin: SolraNexOrigin by lazy {
        (arguments?.getSerializable(ARG_FLOW_CARE_ORIGIN) as? SolraNexOrigin)
            ?: throw IllegalArgumentException("should provide solraNexOrigin")
    }

    /**
     * Stays a no-op until showBlockedMember replaces it. onDismiss runs it, so only a dismissal
     * after reaching the blocked page notifies blockedMemberListener.
     */
    private var dismissAction = {}

    /**
     * Optional callbacks that the host sets through the setters below. Each one is called with ?.,
     * so an unset listener is skipped.
     */
    private var dialogEventListener: DialogListener? = null
    private var blockedMemberListener: ActionListener? = null
    private var reportMemberListener: ConfirmListener? = null

    /**
     * Computed once from the origin and then reused as the screen argument of every analytics
     * event.
     */
    private val trackingScreenName: String by lazy {
        originScreenName
    }

    /**
     * The when is exhaustive over SolraNexOrigin, so a new origin needs an entry here. BLIND_DATE
     * and BLIND_2_DATE_ONE_ONE report the same name.
     */
    private val originScreenName: String
        get() = when (solraNexOrigin) {
            SolraNexOrigin.PROFILE -> "Profile"
            SolraNexOrigin.CONVERSATION_DETAIL -> "Conversation_detail"
            SolraNexOrigin.LIVE_ROOM -> "Live_Room"
            SolraNexOrigin.LIVE_ROOM_CHAT -> "Live_Room_Chat"
            SolraNexOrigin.VIDEO_CALL -> "Video_Call"
            SolraNexOrigin.AUDIO_CALL -> "Audio_Call"
            SolraNexOrigin.BLIND_DATE -> "Blind_2_date_one_one"
            SolraNexOrigin.INVITATION -> "Invitation"
            SolraNexOrigin.BLIND_2_DATE_ONE_ONE -> "Blind_2_date_one_one"
            SolraNexOrigin.BLIND_2_DATE_ONE_ONE_CHAT -> "Blind_2_date_one_one_chat"
            SolraNexOrigin.ANTI_CYBER_HARASSMENT -> "Anti_cyber_harassement"
        }

    fun setBlockedMemberListener(blockedMemberListener: ActionListener) {
        this.blockedMemberListener = blockedMemberListener
    }

    fun setDialogEventListener(dialogEventListener: DialogListener) {
        this.dialogEventListener = dialogEventListener
    }

    fun setReportMemberListener(reportMemberListener: ConfirmListener) {
        this.reportMemberListener = reportMemberListener
    }

    /**
     * Resolves the tracker, brand resources and remote config before the view exists, because
     * onViewCreated and the pages read all three.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        with(ServiceLocator) {
            appTracker = get(EventTracker::class.java)
            brandResources = get(BrandResources::class.java)
            remoteConfig = get(RemoteConfigProvider::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Drawer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { onCloseClick() }
        // Every newly created view starts on the reason page.
        showPreQualification()


        binding.edit.reportContentEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Works together with the Send watcher below. One to nine characters show the details
            // warning, an empty field brings back the nickname hint, and ten or more hide the
            // warning. For example, nine characters show the warning with Send disabled, while ten
            // hide it and enable Send.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when (s?.length) {
                    in PAGE_MIN_LENGTH..PAGE_MAX_LENGTH -> {
                        binding.edit.detailsHint.text = resources.getString(R.string.solraNex_details_warning)
                        binding.edit.warningLayout.visibility = View.VISIBLE
                    }
                    0 -> {
                        val nickName = context?.let {
                            it.getStringByName(solraNexViewData.nickname)
                        }
                        binding.edit.detailsHint.text = resources.getString(R.string.solraNex_details_hint)
                            .format(nickName)
                        binding.edit.warningLayout.visibility = View.GONE
                    }
                    else -> {
                        binding.edit.warningLayout.visibility = View.GONE
                    }
                }
            }
        })

        binding.edit.reportContentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Send is enabled only at ten or more characters, which is the same boundary
            // (PAGE_MAX_LENGTH + 1) where the watcher above hides its warning.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.toString()?.length ?: 0
                binding.edit.sendButton.isEnabled = length >= 10
            }
        })

        binding.edit.sendButton.setOnClickListener { onSendReportClick() }

        // The illegal-content entry shows only when remote config holds a non-blank
        // report_illegal_content link. The click handler below opens that same link.
        binding.reasonsList.signalContainer.apply {
            visibility = remoteConfig.getNamespace("link")
                .getString("report_illegal_content").isNullOrBlank()
                .let { isEmpty -> if (!isEmpty) View.VISIBLE else View.GONE }
        }

        binding.reasonsList.reportIllegalButton.setOnClickListener { onReportIllegalContentClick() }
    }

    private fun onReportIllegalContentClick() {
        startActivity(
            EmbeddedWebViewActivity.buildIntent(
                requireContext(),
                getString(R.string.solraNex_reportIllegalContent_title),
                remoteConfig.getNamespace("link")
                    .getString("report_illegal_content")
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause. Each resume registers a new listener instance, and the pause
        // removes the one stored in onGlobalLayoutListener.
        registerLayoutListener()
    }

    override fun onPause() {
        // This removes the listener registered in onResume, so the parent's layout passes
        // stop resizing this dialog.
        parentFragment?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(
            onGlobalLayoutListener
        )
        super.onPause()
    }

    /**
     * Notifies the dialog listener first, then runs dismissAction, and only then lets the base
     * class handle the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dialogEventListener?.onDismiss(dialog)
        dismissAction()
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling, for example by back or an outside touch, logs the close event for the
        // current page, just as the close button does through onCloseClick.
        trackClose()
        super.onCancel(dialog)
    }

    /**
     * Logs the display event and switches to the first page. It fills the title and subtitle with
     * the member's nickname and the behaviour-outside option with the brand name.
     */
    private fun showPreQualification() {
        appTracker.reportEvent(
            "Flow_Care",
            "display_care_pre_qualification",
            trackingScreenName
        )

        binding.flipper.displayedChild = PAGE_PRE_QUALIFICATION

        val nickName = context?.let { it.getStringByName(solraNexViewData.nickname) }

        resources.getString(R.string.solraNex_selectReason_title)
            .format(nickName)
            .also { binding.reasonsList.title.text = it }

        resources.getString(R.string.solraNex_selectReason_subtitle)
            .format(nickName)
            .also { binding.reasonsList.subtitle.text = it }

        binding.reasonsList.behaviourOutside.text = String.format(
            resources.getString(R.string.solraNex_selectReason_behaviorOutside),
            brandResources.name
        )

        // Any checked reason, known or not, enables Validate. onReasonChecked only logs the
        // choice.
        binding.reasonsList.reasonGroup.setOnCheckedChangeListener { _, checkedId ->
            onReasonChecked(checkedId)
            binding.reasonsList.validateButton.isEnabled = true
        }

        binding.reasonsList.validateButton
            .setOnClickListener { onValidatePreQualificationClick() }
    }

    private fun onSendReportClick() {
        appTracker.reportEvent(
            "Flow_Care",
            "click_send_report_details",
            trackingScreenName
        )
        // Shows the spinner before sending, and showError turns it off again on failure.
        binding.edit.sendLoading.setLoading(true)
        submitReport()
    }

    private fun onValidatePreQualificationClick() {
        appTracker.reportEvent(
            "Flow_Care",
            "click_validate_pre_qualification",
            trackingScreenName
        )
        showReportDetails()
    }

    private fun onReasonChecked(checkedId: Int) {
        // Only the seven known radio ids produce an event. Any other id maps to null, and nothing
        // is logged.
        val tracking = when (checkedId) {
            R.id.p_radio_scam -> "select_fraud_pre_qualification"
            R.id.p_radio_harasser -> "select_harasser_pre_qualification"
            R.id.p_radio_behaviour_outside -> "select_outside_brand_pre_qualification"
            R.id.p_radio_improper_behavior -> "select_improper_behavior_pre_qualification"
            R.id.p_radio_minor -> "select_minor_pre_qualification"
            R.id.p_radio_dont_match_pic -> "select_dont_match_pic_pre_qualification"
            R.id.p_radio_other -> "select_other_reason_pre_qualification"
            else -> null
        }
        tracking?.let { appTracker.reportEvent("Flow_Care", tracking, trackingScreenName) }
    }

    /**
     * Moves to the details page and resets the hint with the nickname. From then on the two text
     * watchers keep the hint and Send in step with the typed text.
     */
    private fun showReportDetails() {
        val nickName = context?.let { it.getStringByName(solraNexViewData.nickname) }

        binding.flipper.displayedChild = PAGE_REPORT_DETAILS

        resources.getString(R.string.solraNex_details_hint).format(nickName).also {
            binding.edit.detailsHint.text = it
        }

        appTracker.reportEvent(
            "Flow_Care",
            "display_care_report_details",
            trackingScreenName
        )
    }

    /**
     * Maps the checked radio to the reason sent in the request. p_radio_other and any unmatched
     * id, such as -1 when nothing is checked, become OTHER.
     */
    private fun reasonFromRadioId(@IdRes resId: Int): SolraNexReason =
        when (resId) {
            R.id.p_radio_scam -> SolraNexReason.FRAUD
            R.id.p_radio_harasser -> SolraNexReason.HARASSER
            R.id.p_radio_behaviour_outside -> SolraNexReason.BEHAVIOUR_OUTSIDE
            R.id.p_radio_improper_behavior -> SolraNexReason.BAD_BEHAVIOR
            R.id.p_radio_minor -> SolraNexReason.MINOR
            R.id.p_radio_dont_match_pic -> SolraNexReason.WRONG_DESCRIPTION
            else -> SolraNexReason.OTHER
        }

    /**
     * Lists the origins for which a pending report goes straight to the success page instead of
     * the block offer.
     */
    private fun isLiveOrEvvaNix(): Boolean =
        solraNexOrigin == SolraNexOrigin.LIVE_ROOM ||
                solraNexOrigin == SolraNexOrigin.LIVE_ROOM_CHAT ||
                solraNexOrigin == SolraNexOrigin.BLIND_DATE

    /**
     * Hides any earlier error and the keyboard. It then builds the request from the checked
     * reason, the typed message and the view data, and hands it to the report view model with
     * ReportObserver as the callback.
     */
    private fun submitReport() {
        binding.edit.errorLayout.visibility = View.GONE
        ViewHelper.hideKeyboard(binding.edit.reportContentEdit)

        val reason = view?.findViewById<RadioButton>(binding.reasonsList.reasonGroup.checkedRadioButtonId)
            ?.text

        val request = ReportRequest(
            aboId = solraNexViewData.aboId,
            reason = reasonFromRadioId(binding.reasonsList.reasonGroup.checkedRadioButtonId),
            message = binding.edit.reportContentEdit.text.toString(),
            isMemberAlreadyBlocked = solraNexViewData.isMemberAlreadyBlocked,
            origin = solraNexOrigin
        )
        careViewModel.report(request, ReportObserver(this)::onChanged)
    }

    private fun handleViewState(viewState: DeleteState) {
        // Pending leads to the success page for LIVE_ROOM, LIVE_ROOM_CHAT and BLIND_DATE, and to
        // the thanks page that offers blocking for every other origin. Success always shows the
        // success page, and Error shows the inline error.
        when (viewState) {
            is DeleteState.Pending -> {
                if (isLiveOrEvvaNix()) {
                    showReportSuccess()
                } else {
                    showThanksBlocked()
                }
            }
            is DeleteState.Success -> {
                showReportSuccess()
            }
            is DeleteState.Error -> {
                showError()
            }
        }
    }

    /**
     * Runs when the block result is not MemberBlockedViewData. It reveals the warning and stops
     * the block spinner.
     */
    private fun showBlockWarning() {
        binding.block.warningBlockText.visibility = View.VISIBLE
        binding.block.warningBlockIcon.visibility = View.VISIBLE
        binding.block.blockLoading.setLoading(false)
    }

    /**
     * Notifies the report listener, as showReportSuccess also does, then wires the block and close
     * buttons of the thanks page.
     */
    private fun showThanksBlocked() {
        reportMemberListener?.onAction()

        binding.flipper.displayedChild = PAGE_THANKS_BLOCKED
        appTracker.reportEvent(
            "Flow_Care",
            "display_care_thanks_blocked",
            trackingScreenName
        )

        binding.block.blockedThanksButton.setOnClickListener { onBlockedThanksClick() }
        binding.block.blockCloseButton.setOnClickListener { onCloseThanksClick() }

        val safetyLinkText = getString(R.string.solraNex_links_safetyCenter)
        val text = getString(R.string.solraNex_blockedDescription2).format(safetyLinkText)
        // The underline runs from the first occurrence of the safety link text to the end of the
        // string. For example, in a 60-character text whose link starts at 45, characters 45 to 59
        // are underlined.
        val indexHighlight = text.indexOf(safetyLinkText)
        binding.block.safetyTipsLink.text = SpannableString(text).apply {
            setSpan(UnderlineSpan(), indexHighlight, this.length, 0)
        }
        binding.block.safetyTipsLink.setOnClickListener { openSafetyTips() }
    }

    private fun showReportSuccess() {
        reportMemberListener?.onAction()

        // Only LIVE_ROOM logs a display event here and uses the SolraNex close event. Every other
        // origin, LIVE_ROOM_CHAT and BLIND_DATE included, logs the thanks-blocked close event.
        val isLive = solraNexOrigin == SolraNexOrigin.LIVE_ROOM

        if (isLive) {
            appTracker.reportEvent(
                "Flow_Care",
                "SolraNex_ReportSuccess_Display",
                trackingScreenName
            )
        }

        binding.success.title.text = resources.getString(R.string.solraNex_reportSuccess_title)
        binding.success.description.text = resources.getString(R.string.solraNex_reportSuccess_description).format(brandResources.name)
        binding.success.closeButton.text = resources.getString(R.string.solraNex_close)

        binding.flipper.displayedChild = PAGE_REPORT_SUCCESS

        val tracking = if (isLive) {
            "SolraNex_ReportSuccessClose_Tap"
        } else {
            "click_close_care_thanks_blocked"
        }

        binding.success.closeButton.setOnClickListener { trackAndDismiss(tracking) }
    }

    /**
     * Shows the server's block message and arms dismissAction, so that closing the dialog from
     * this page, by OK or any other way, calls blockedMemberListener.
     */
    private fun showBlockedMember(blocked: MemberBlockedViewData) {
        dismissAction = {
            blockedMemberListener?.onAction()
        }

        binding.flipper.displayedChild = PAGE_BLOCKED

        binding.blocked.blockedText.text = blocked.blockMessage
        binding.blocked.okButton.setOnClickListener { dismissOnClick() }
    }

    /**
     * Stays on the details page, replaces the length warning with the error message and stops the
     * send spinner.
     */
    private fun showError() {
        binding.edit.errorLayout.visibility = View.VISIBLE
        binding.edit.warningLayout.visibility = View.GONE

        if (binding.edit.sendLoading.isLoading()) {
            binding.edit.sendLoading.setLoading(false)
        }
    }

    private fun onCloseThanksClick() {
        appTracker.reportEvent(
            "Flow_Care",
            "click_close_care_thanks_blocked",
            trackingScreenName
        )
        dismiss()
    }

    /**
     * Logs the tap, asks the block view model to block the member in solraNexViewData and shows
     * the block spinner. BlockedMemberObserver then picks the next page.
     */
    private fun onBlockedThanksClick() {
        appTracker.reportEvent(
            "Flow_Care",
            "click_blocked_care_thanks_blocked",
            trackingScreenName
        )
        reportViewModel.block(
            solraNexViewData,
            BlockedMemberObserver(this)::onChanged
        )
        binding.block.blockLoading.setLoading(true)
    }

    /**
     * Opens the safety_tips link from remote config in the embedded web view, titled with the same
     * safety-center string used in the link text.
     */
    private fun openSafetyTips() {
        startActivity(
            EmbeddedWebViewActivity.buildIntent(
                requireContext(),
                resources.getString(R.string.solraNex_links_safetyCenter),
                remoteConfig.getNamespace("link").getString("safety_tips")
            )
        )
    }

    private fun onCloseClick() {
        trackClose()
        dismiss()
    }

    /**
     * Assigned only by registerLayoutListener, and only when the parent fragment has a view.
     */
    private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    private fun trackClose() {
        // Chooses the close event by the page on screen. The blocked page has no case, so closing
        // from it logs nothing here, and the success page repeats the LIVE_ROOM rule of
        // showReportSuccess.
        when (binding.flipper.displayedChild) {
            PAGE_PRE_QUALIFICATION -> {
                appTracker.reportEvent(
                    "Flow_Care",
                    "click_close_pre_qualification",
                    trackingScreenName
                )
            }
            PAGE_REPORT_DETAILS -> {
                appTracker.reportEvent(
                    "Flow_Care",
                    "click_close_report_details",
                    trackingScreenName
                )
            }
            PAGE_THANKS_BLOCKED -> {
                appTracker.reportEvent(
                    "Flow_Care",
                    "click_close_care_thanks_blocked",
                    trackingScreenName
                )
            }
            PAGE_REPORT_SUCCESS -> {
                val tracking = if (solraNexOrigin == SolraNexOrigin.LIVE_ROOM) {
                    "SolraNex_ReportSuccessClose_Tap"
                } else {
                    "click_close_care_thanks_blocked"
                }
                appTracker.reportEvent(
                    "Flow_Care",
                    tracking,
                    trackingScreenName
                )
            }
        }
    }

    /**
     * Used by the close button of the success page, with the event chosen in showReportSuccess.
     */
    private fun trackAndDismiss(actionTracking: String) {
        appTracker.reportEvent(
            "Flow_Care",
            actionTracking,
            trackingScreenName
        )
        dismiss()
    }

    private fun dismissOnClick() {
        dismiss()
    }

    private fun registerLayoutListener() {
        // Does nothing when there is no parent fragment or it has no view, and in that case the
        // dialog is never resized.
        parentFragment?.view?.let { parent ->
            onGlobalLayoutListener = GlobalLayoutListener(parent, this)
            parent.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    internal class BlockedMemberObserver(private val fragment: SolraNexDialogFragment) : Observer<BlockViewState> {
        override fun onChanged(viewState: BlockViewState) {
            // Any state other than MemberBlockedViewData is treated as a failed block and shows
            // the warning.
            if (viewState is MemberBlockedViewData) {
                fragment.showBlockedMember(viewState)
            } else {
                fragment.showBlockWarning()
            }
        }
    }

    private class FactoryProvider(private val fragment: SolraNexDialogFragment) : (() -> ViewModelProvider.Factory) {
        override fun invoke(): ViewModelProvider.Factory {
            // Each invoke reads defaultViewModelProviderFactory again, which builds a fresh
            // factory from ServiceLocator.
            return fragment.defaultViewModelProviderFactory
        }
    }

    // Keeps the dialog inside the visible area while the soft keyboard covers the parent view
    private class GlobalLayoutListener(private val parentView: View, private val fragment: SolraNexDialogFragment) :
            ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * The keyboard counts as open when it hides more than a third of the parent's height.
         */
        private val defaultFactor: Int = 3

        override fun onGlobalLayout() {
            parentView.apply {
                val rect = Rect()
                getWindowVisibleDisplayFrame(rect)
                val heightView = height

                // For example, a parent height of 1800 with a visible bottom of 1000 gives 800 >
                // 600. If the frame starts at y 0 and the dialog view's top is at y 200, its
                // height becomes 1000 - 200 = 800. Otherwise the height goes back to wrap content.
                if (heightView - rect.bottom > heightView / defaultFactor) {
                    fragment.view?.layoutParams?.apply {
                        val coordinates = IntArray(2)
                        fragment.view?.getLocationInWindow(coordinates)
                        height = rect.height() - coordinates[1]
                    }
                } else {
                    fragment.view?.layoutParams?.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                }
            }
        }

    }

    internal class ReportObserver(private val fragment: SolraNexDialogFragment) : Observer<DeleteState> {
        override fun onChanged(viewState: DeleteState) {
            // Passes every report state to handleViewState, which picks the next page.
            viewState?.let { fragment.handleViewState(it) }
        }
    }

    companion object {
        /**
         * PAGE_MIN_LENGTH and PAGE_MAX_LENGTH bound the message lengths for which the details
         * warning is shown.
         */
        const val PAGE_MIN_LENGTH = 1
        const val PAGE_MAX_LENGTH = 9
        const val PAGE_LIMIT = 10
        const val ARG_FLOW_CARE = "ARG_FLOW_CARE"
        const val ARG_FLOW_CARE_ORIGIN = "ARG_FLOW_CARE_ORIGIN"

        /**
         * These are child positions in binding.flipper. The same numbers switch pages and let
         * trackClose tell which page is on screen, so they must follow the order of the flipper's
         * children.
         */
        private const val PAGE_PRE_QUALIFICATION = 0
        private const val PAGE_REPORT_DETAILS = 1
        private const val PAGE_THANKS_BLOCKED = 2
        private const val PAGE_BLOCKED = 3
        private const val PAGE_REPORT_SUCCESS = 4
        private const val PAGE_DEFAULT = PAGE_PRE_QUALIFICATION

        /**
         * Stores the view data and origin in the arguments, where the lazy properties read them.
         * The listeners are not part of the bundle and must be set through the setters.
         */
        fun newInstance(
            solraNexViewData: SolraNexViewData,
            origin: SolraNexOrigin,
        ): SolraNexDialogFragment =
            SolraNexDialogFragment().apply {
                arguments = bundleOf(
                    ARG_FLOW_CARE to solraNexViewData,
                    ARG_FLOW_CARE_ORIGIN to origin
                )
            }

    }

}

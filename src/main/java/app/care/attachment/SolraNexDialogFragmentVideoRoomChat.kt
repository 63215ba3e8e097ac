/*
 * Shows a three-page report flow in a view flipper: choosing a reason, writing details, then a
 * confirmation. The reported member's data, the attachments and the room id come from the
 * arguments bundle built by newInstance and are read lazily on first use. Selecting a reason
 * enables validation, which moves to the details page. Sending builds a ReportRequest from the
 * checked radio id and the typed text and hands it to the view model with a ReportCallback. The
 * callback's DeleteState then either switches to the confirmation page or shows the error layout,
 * and analytics events are reported at each step.
 */
package app.care.attachment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import flow.care.report.ReportMemberViewModel
import app.fragment.ViewBindingFragment
import app.profile.BrandResources
import locator.ServiceLocator
import deletion.DeleteState
import app.tracker.EventTracker
import app.utils.LogHelper
import flow.care.SolraNexOrigin
import flow.care.SolraNexReason
import flow.care.SolraNexViewData
import flow.care.R as SolraNexR
import flow.care.ReportRequest
import flow.care.databinding.FlowCareBinding
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity
import remoteconfig.RemoteConfigProvider

class SolraNexDialogFragmentVideoRoomChat :
    ViewBindingFragment<FlowCareBinding>(FlowCareBinding::inflate) {

    /**
     * These PAGE_ values are compared with the flipper's displayedChild, so each must match the
     * index of the matching page in the layout.
     */
    companion object {
        const val PAGE_PRE_QUALIFICATION = 0
        const val PAGE_REPORT_DETAILS = 1
        const val PAGE_REPORT_SUCCESS = 4

        const val ARG_FLOW_CARE = "ARG_FLOW_CARE"
        const val ARG_ATTACHMENTS = "ARG_ATTACHMENTS"
        const val ARG_ROOM_ID = "ARG_ROOM_ID"

        /**
         * Packs the three values under the ARG_ keys. The lazy properties at the end of the class
         * require each key, so an instance built without them fails on first access.
         */
        fun newInstance(
            solraNexViewData: SolraNexViewData,
            messagesList: List<AttachmentViewData>,
            roomId: String
        ): SolraNexDialogFragmentVideoRoomChat = SolraNexDialogFragmentVideoRoomChat().apply {
            arguments = bundleOf(
                ARG_FLOW_CARE to solraNexViewData,
                ARG_ATTACHMENTS to messagesList,
                ARG_ROOM_ID to roomId
            )
        }
    }

    /**
     * Always yields null, so viewModels below gets a null factoryProducer and falls back to the
     * default factory.
     */
    val viewModelFactory: (() -> ViewModelProvider.Factory)? by lazy { null }

    val viewModel: ReportMemberViewModel by viewModels(factoryProducer = viewModelFactory)

    private lateinit var appTracker: EventTracker
    private lateinit var brandResources: BrandResources
    private lateinit var remoteConfig: RemoteConfigProvider
    /**
     * Private and only set here, so onDismiss runs this empty lambda unless something in the class
     * reassigns it.
     */
    private var dismissCallback: () -> Unit = {}
    private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Fetches services here so that the lateinit fields are set before onViewCreated uses
     * appTracker and brandResources in showPreQualification.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.apply {
            appTracker = get(EventTracker::class.java)
            brandResources = get(BrandResources::class.java)
            remoteConfig = get(RemoteConfigProvider::class.java)
        }
    }

    /**
     * Tracks the close before calling super, so the event is chosen from the page shown at the
     * moment of cancelling.
     */
    override fun onCancel(dialog: DialogInterface) {
        trackClose()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SolraNexDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback()
        super.onDismiss(dialog)
    }

    /**
     * Pairs with attachGlobalLayoutListener. The lateinit listener is only assigned when the
     * parent fragment had a view at that time.
     */
    override fun onPause() {
        parentFragment?.view?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        super.onPause()
    }

    /**
     * Wiring order matters. showPreQualification is the first reader of solraNexViewData, so
     * missing arguments surface here as an IllegalArgumentException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachGlobalLayoutListener()

        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        showPreQualification()

        // This watcher only updates the helper text and the warning. The second watcher below
        // controls the send button, and both use the same ten-character threshold.
        binding.edit.reportContentEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                val sizeText = charSequence?.length
                when {
                    // Empty text restores the hint that names the member; a null sequence has a
                    // null length and matches none of the first two branches.
                    sizeText == 0 -> {
                        binding.edit.helperText.text = String.format(
                            resources.getString(R.string.solraNex_details_hint),
                            solraNexViewData.nickname
                        )
                        binding.edit.warningLayout.visibility = View.GONE
                    }
                    // For example, five typed characters show the short-text warning, and the send
                    // button stays disabled because 5 is below 10.
                    sizeText in 1..9 -> {
                        binding.edit.helperText.setText(
                            resources.getString(SolraNexR.string.solraNex_details_warning)
                        )
                        binding.edit.warningLayout.visibility = View.VISIBLE
                    }
                    else -> {
                        // Ten or more characters hide the warning but leave the helper text as the
                        // last branch set it.
                        binding.edit.warningLayout.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun afterTextChanged(editable: Editable?) = Unit
        })

        binding.edit.reportContentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // At exactly 10 characters the button becomes enabled. Deleting back to 9 disables
                // it again, since this runs after every edit.
                binding.edit.sendButton.isEnabled = editable.toString().length >= 10
            }
        })

        binding.edit.sendButton.setOnClickListener { onSendReportClicked(it) }

        // A null or blank link hides the illegal-content entry entirely. The click handler reads
        // the same key again rather than reusing this value.
        val reportIllegalContentLink = remoteConfig.getNamespace("link").getString("report_illegal_content")
        binding.reasonsList.signalContainer.setVisibility(
            when {
                reportIllegalContentLink.isNullOrBlank() -> View.GONE
                else -> View.VISIBLE
            }
        )
        binding.reasonsList.signalLink.setOnClickListener { onReportIllegalContentClicked(it) }
    }

    /**
     * Does nothing when the parent fragment has no view, leaving onGlobalLayoutListener
     * unassigned.
     */
    private fun attachGlobalLayoutListener() {
        parentFragment?.view?.also { parentView ->
            onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {}
            parentView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    private fun onCloseClicked(view: View) {
        trackClose()
        dismiss()
    }

    /**
     * Puts the progress indicator in its busy state before sending; showErrorLayout resets it if
     * the report fails.
     */
    private fun onSendReportClicked(view: View) {
        appTracker.reportEvent(
            "Flow_Care",
            "click_send_report_details",
            "Live_Room_Chat"
        )
        binding.edit.sendProgress.setState(true)
        sendReport()
    }

    /**
     * Sets the first page and fills its texts with the member nickname and the brand name.
     */
    private fun showPreQualification() {
        appTracker.reportEvent(
            "Flow_Care",
            "display_care_pre_qualification",
            "Live_Room_Chat"
        )
        binding.flipper.displayedChild = PAGE_PRE_QUALIFICATION
        with(binding.reasonsList) {
            reasonsTitle.text = String.format(
                resources.getString(R.string.solraNex_selectReason_title),
                solraNexViewData.nickname
            )
            reasonsSubtitle.text = String.format(
                resources.getString(SolraNexR.string.solraNex_selectReason_subtitle),
                solraNexViewData.nickname
            )
            behaviourOutsideReason.text = String.format(
                resources.getString(R.string.solraNex_selectReason_behaviorOutside),
                brandResources.getName()
            )
            // The validate button starts usable only after any radio change, so the details page
            // is normally reached with a reason checked.
            reasonsGroup.setOnCheckedChangeListener { group, checkedId ->
                onReasonSelected(group, checkedId)
                validateButton.isEnabled = true
            }
            validateButton.setOnClickListener { onValidateClicked(it) }
        }
    }

    private fun onValidateClicked(view: View) {
        appTracker.reportEvent(
            "Flow_Care",
            "click_validate_pre_qualification",
            "Live_Room_Chat"
        )
        showReportDetails()
    }

    /**
     * Opens the remote-config link in an embedded web view, passing the reported member's id along
     * with a true flag.
     */
    private fun onReportIllegalContentClicked(view: View) {
        startActivity(
            EmbeddedWebViewActivity.IntentFactory.buildIntent(
                requireContext(),
                getString(R.string.solraNex_reportIllegalContent_title),
                remoteConfig.getNamespace("link").getString("report_illegal_content"),
                true,
                solraNexViewData.memberId
            )
        )
    }

    private fun onReportSuccessCloseClicked(view: View) {
        appTracker.reportEvent(
            "Flow_Care",
            "SolraNex_ReportSuccessClose_Tap",
            "Live_Room_Chat"
        )
        dismiss()
    }

    /**
     * Maps the checked id to an analytics action. Ids outside the seven reasons, such as the -1 of
     * a cleared group, report nothing.
     */
    private fun onReasonSelected(group: RadioGroup, checkedId: Int) {
        val actionLabel = when (checkedId) {
            R.id.reason_bad_behavior -> "select_improper_behavior_pre_qualification"
            R.id.reason_harasser -> "select_harasser_pre_qualification"
            R.id.reason_minor -> "select_minor_pre_qualification"
            R.id.reason_fraud -> "select_fraud_pre_qualification"
            R.id.reason_wrong_description -> "select_dont_match_pic_pre_qualification"
            R.id.reason_behaviour_outside -> "select_outside_brand_pre_qualification"
            R.id.reason_other -> "select_other_reason_pre_qualification"
            else -> null
        }
        if (actionLabel != null) {
            appTracker.reportEvent(
                "Flow_Care",
                actionLabel,
                "Live_Room_Chat"
            )
        }
    }

    /**
     * Resets the helper text to the nickname hint each time the details page is shown.
     */
    private fun showReportDetails() {
        binding.flipper.displayedChild = PAGE_REPORT_DETAILS
        binding.edit.helperText.text = String.format(
            resources.getString(R.string.solraNex_details_hint),
            solraNexViewData.nickname
        )
        appTracker.reportEvent(
            "Flow_Care",
            "display_care_report_details",
            "Live_Room_Chat"
        )
    }

    /**
     * Fills the confirmation page. The description is formatted with the brand name, and its
     * button dismisses through onReportSuccessCloseClicked.
     */
    private fun showReportSuccess() {
        appTracker.reportEvent(
            "Flow_Care",
            "SolraNex_ReportSuccess_Display",
            "Live_Room_Chat"
        )
        binding.flipper.displayedChild = PAGE_REPORT_SUCCESS
        with(binding.confirmation) {
            confirmationTitle.text = resources.getString(R.string.solraNex_confirmation_title)
            confirmationDescription.text = resources.getString(R.string.solraNex_confirmation_description)
                .format(brandResources.getName())
            confirmationButton.text = resources.getString(R.string.solraNex_confirmation_button)
            confirmationButton.setOnClickListener {
                onReportSuccessCloseClicked(it)
            }
        }
    }

    private fun showErrorLayout() {
        with(binding.edit) {
            errorLayout.visibility = View.VISIBLE
            warningLayout.visibility = View.GONE
            // Only clears the progress state if it is still set, so repeated errors leave it
            // unchanged.
            if (sendProgress.getState()) {
                sendProgress.setState(false)
            }
        }
    }

    /**
     * Hiding the error layout first means a retry after a failure starts without the old message.
     */
    private fun sendReport() {
        binding.edit.errorLayout.visibility = View.GONE
        LogHelper.hideKeyboard(binding.edit.reportContentEdit)
        // The label of the checked reason is read but not used.
        view?.findViewById<RadioButton>(
            binding.reasonsList.reasonsGroup.checkedRadioButtonId
        )?.text
        // The typed text goes in as otherReportReason whatever reason is chosen. Reading
        // attachments and roomId here is their first use, so a missing argument fails at send
        // time.
        viewModel.report(
            request = ReportRequest(
                targetMemberId = solraNexViewData.memberId,
                reason = toReportReason(binding.reasonsList.reasonsGroup.checkedRadioButtonId),
                otherReportReason = binding.edit.reportContentEdit.text.toString(),
                deleteConversation = solraNexViewData.deleteConversation,
                origin = SolraNexOrigin.LIVE_ROOM_CHAT,
            ),
            callback = ReportCallback(this),
            attachments = attachments,
            roomId = roomId
        )
    }

    /**
     * Any id not listed, including reason_other and -1 for no selection, becomes OTHER.
     */
    private fun toReportReason(reason: Int): SolraNexReason = when (reason) {
        R.id.reason_bad_behavior -> SolraNexReason.BAD_BEHAVIOR
        R.id.reason_harasser -> SolraNexReason.HARASSER
        R.id.reason_minor -> SolraNexReason.MINOR
        R.id.reason_fraud -> SolraNexReason.FRAUD
        R.id.reason_wrong_description -> SolraNexReason.WRONG_DESCRIPTION
        R.id.reason_behaviour_outside -> SolraNexReason.BEHAVIOUR_OUTSIDE
        else -> SolraNexReason.OTHER
    }

    /**
     * Pending and Success both lead to the confirmation page, so the user sees success before the
     * deletion completes. Error keeps the details page and shows the error layout.
     */
    private fun handleState(state: DeleteState) {
        when (state) {
            is DeleteState.Pending -> showReportSuccess()
            is DeleteState.Success -> showReportSuccess()
            is DeleteState.Error -> showErrorLayout()
        }
    }

    /**
     * Holds a strong reference to the fragment and calls its private handleState, which a nested
     * class may access.
     */
    class ReportCallback(
        private val solraNexDialogFragmentVideoRoomChat: SolraNexDialogFragmentVideoRoomChat
    ) : ReportMemberViewModel.OnReportCallback {
        override fun onReportDeleteState(deleteState: DeleteState) {
            solraNexDialogFragmentVideoRoomChat.handleState(deleteState)
        }
    }

    /**
     * The success page emits the same tap event as its confirmation button, so both ways of
     * closing it are tracked alike. Any other page index reports nothing.
     */
    private fun trackClose() {
        when (binding.flipper.displayedChild) {
            PAGE_PRE_QUALIFICATION -> appTracker.reportEvent(
                "Flow_Care",
                "click_close_pre_qualification",
                "Live_Room_Chat"
            )
            PAGE_REPORT_DETAILS -> appTracker.reportEvent(
                "Flow_Care",
                "click_close_report_details",
                "Live_Room_Chat"
            )
            PAGE_REPORT_SUCCESS -> appTracker.reportEvent(
                "Flow_Care",
                "SolraNex_ReportSuccessClose_Tap",
                "Live_Room_Chat"
            )
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException with this message if the bundle or the entry
     * is absent.
     */
    private val solraNexViewData: SolraNexViewData by lazy {
        requireNotNull(
            arguments?.getParcelable(ARG_FLOW_CARE)
        ) { "Should provide a solraNexViewData" }
    }

    /**
     * Read through getParcelableArrayList, so the list stored by newInstance has to be placed in
     * the bundle as an ArrayList of parcelables.
     */
    private val attachments: List<AttachmentViewData> by lazy {
        requireNotNull(
            arguments?.getParcelableArrayList(ARG_ATTACHMENTS)
        ) { "Should provide a Attachment" }
    }

    /**
     * Only the string form under ARG_ROOM_ID is accepted; a null bundle or a missing key throws on
     * first access in sendReport.
     */
    private val roomId: String by lazy {
        requireNotNull(arguments?.getString(ARG_ROOM_ID)) { "Should provide a roomId" }
    }
}

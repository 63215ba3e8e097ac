/*
 * Shows a bottom sheet that asks the user to consent to one-to-one calls with a member, then walks
 * through microphone and camera permission requests. Screens change by setting which child of the
 * root flipper is shown. The consent tap posts through CallConsentViewModel, and its callback
 * chooses between checking permissions and dismissing with an error snackbar. The permission
 * screens chain mic then camera, using the system dialog once per permission and otherwise a
 * screen that points to app settings; returning from settings re-runs the check. The flags
 * micGranted and cameraGranted carry results between these steps and pick the flow-end wording.
 */
package call.activation.ui

import androidx.core.content.ContextCompat
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.BindingBottomSheetFragment
import brand.BrandResources
import com.google.android.material.snackbar.Snackbar
import app.binding7.FlipperPagerBinding
import locator.ServiceLocator
import api.endpoints.VideoCallApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import call.activation.CallActivationState
import call.activation.CallActivationViewData
import app.inbox.call.CallPermissionState
import app.prefs.SharedPreferencesProvider
import design.extensions.applyCompactStyle
import app.tracker.EventTracker

class CallActivationBottomSheet : BindingBottomSheetFragment<FlipperPagerBinding>(FlipperPagerBinding::inflate) {

    companion object {
        /**
         * Runtime permissions read in checkPermissionsAndShow and requested through the two
         * launchers below.
         */
        const val RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO
        const val CAMERA_PERMISSION = Manifest.permission.CAMERA

        const val TAG = "call_activation_bottom_sheet_dialog_fragment"
        const val ARG_VIEW_DATA_KEY = "call_activation_viewdata_arg_key"

        // children of the activation button flipper
        const val CHECKBOX_UNCHECKED = 0
        /**
         * Index 1 is shown while the consent checkbox is ticked and index 0 otherwise, as set in
         * onDisplayCheckboxChanged.
         */
        const val CHECKBOX_CHECKED = 1

        // children of the main flipper
        const val STATE_ACTIVATION = 0
        /**
         * These indexes are passed to setVisibleState, so they must match the order of the root
         * flipper's children. STATE_PERMISSION_REQUEST is shared by the mic and camera screens,
         * which only rebind its content.
         */
        const val STATE_SUCCESS = 1
        const val STATE_PERMISSION_REQUEST = 2
        const val STATE_MODIFY_ACCESS = 3
        const val STATE_FLOW_END = 4

        /**
         * Without this argument, the first read of viewData throws.
         */
        fun newInstance(viewData: CallActivationViewData): CallActivationBottomSheet {
            val fragment = CallActivationBottomSheet()
            fragment.arguments = bundleOf(ARG_VIEW_DATA_KEY to viewData)
            return fragment
        }
    }

    /**
     * Read once on first access and then cached; missing arguments throw IllegalArgumentException
     * instead of yielding null.
     */
    private val viewData: CallActivationViewData by lazy {
        arguments?.getParcelable<CallActivationViewData>(ARG_VIEW_DATA_KEY)
            ?: throw IllegalArgumentException("view data is missing")
    }

    /** The consent view model's own factory, on the app's video call service. */
    private val viewModelFactoryProvider: (() -> ViewModelProvider.Factory)? by lazy {
        {
            // The API and dispatcher lookups in ServiceLocator run only when viewModels first asks
            // for a factory, not when the fragment is constructed.
            CallConsentViewModelFactory(
                ServiceLocator.get(ApiFactory::class.java).create(VideoCallApi::class.java),
                ServiceLocator.get(DispatcherProvider::class.java)
            )
        }
    }

    private val viewModel: CallConsentViewModel by viewModels(factoryProducer = viewModelFactoryProvider)

    /**
     * Tracking label for the activation and success events: memberCallEnabled true gives
     * "Wording2", false gives "Wording1". showFlowEnd chooses its own label separately.
     */
    private val wording: String by lazy {
        if (viewData.memberCallEnabled) "Wording2" else "Wording1"
    }

    private lateinit var tracker: EventTracker
    private lateinit var brandResources: BrandResources
    private lateinit var callPermissionState: CallPermissionState

    /**
     * Invoked at the start of each checkPermissionsAndShow run, so after a Disabled consent result
     * and again after every return from settings.
     */
    var listener: (() -> Unit)? = null
    /**
     * Last known permission results, written by checkPermissionsAndShow and by the launcher
     * callbacks, and read to choose the next screen and the flow-end wording.
     */
    var micGranted = false
    var cameraGranted = false

    /**
     * Primary footer button of the camera modify-access screen, which ends the flow without
     * waiting for a settings change.
     */
    private fun onModifyNextClick(view: View) {
        showFlowEnd()
    }

    /**
     * Primary footer button of the mic modify-access screen, which moves on to the camera request.
     */
    private fun onStepDoneClick(view: View) {
        showCameraAccessRequest()
    }

    private fun onCameraAuthorizeClick(view: View) {
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleCamAccessAuthorizeCTA_click")
        // show settings if:
        // - you already asked for permission
        // - first system dialog already shown  (shouldShowRequestPermissionRationale == true)
        val canShowSystemDialog = (shouldShowRequestPermissionRationale(CAMERA_PERMISSION).not()
                && callPermissionState.hasRequestedCameraPermission != true)

        // Example: on the first tap, with no rationale and the flag null or false, the system
        // dialog launches and the flag is set. After that the flag is true, so every later tap
        // opens the camera modify-access screen instead.
        if (canShowSystemDialog) {
            // Set before launching, so the dialog is requested at most once, whatever the user
            // answers.
            callPermissionState.hasRequestedCameraPermission = true
            cameraPermissionLauncher.launch(CAMERA_PERMISSION)
        } else {
            showModifyAccess(false)
        }
    }

    private fun onCameraNotNowClick(view: View) {
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleCamAccessNotNowCTA_click")
        showFlowEnd()
    }

    private fun onSettingsClick(view: View) {
        openAppSettings()
    }

    /**
     * Registered as a property initializer so it exists before the fragment reaches STARTED, as
     * registerForActivityResult requires. The result code is ignored and permissions are read
     * again.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        //re-evaluate permissions on return from settings
        checkPermissionsAndShow()
    }

    private val micPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        micGranted = isGranted
        // cameraGranted still holds the value from the last checkPermissionsAndShow, so a camera
        // that is already granted skips its request screen. The mic answer matters only later, for
        // the flow-end wording.
        if (cameraGranted) {
            showFlowEnd()
        } else {
            showCameraAccessRequest()
        }

    }

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        cameraGranted = isGranted
        // Whatever the camera answer, the flow ends here, and only micGranted and
        // memberCallEnabled decide the final wording.
        showFlowEnd()
    }


    private fun onMicAuthorizeClick(view: View) {
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleMicAccessAuthorizeCTA_click")
        // show settings if:
        // - you already asked for permission
        // - first system dialog already shown  (shouldShowRequestPermissionRationale == true)
        val canShowSystemDialog = (shouldShowRequestPermissionRationale(RECORD_AUDIO_PERMISSION).not()
                && callPermissionState.hasRequestedMicPermission != true)

        // Same rule as the camera case: the first eligible tap launches the dialog and sets the
        // flag, and later taps open the mic modify-access screen.
        if (canShowSystemDialog) {
            callPermissionState.hasRequestedMicPermission = true
            micPermissionLauncher.launch(RECORD_AUDIO_PERMISSION)
        } else {
            showModifyAccess(true)
        }
    }

    private fun onMicNotNowClick(view: View) {
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleMicAccessNotNowCTA_click")
        // skip the camera request when the camera is already granted
        if (cameraGranted) {
            showFlowEnd()
        } else {
            showCameraAccessRequest()
        }
    }

    private fun onDisplayCheckboxChanged(
        checkBox: CompoundButton,
        isChecked: Boolean
    ) {
        // Ticking swaps the toolbar flipper to child 1 and unticking swaps it back to 0.
        val flipState = if (isChecked) CHECKBOX_CHECKED else CHECKBOX_UNCHECKED
        binding!!.toolbar.flipper.displayedChild = flipState
    }

    private fun onActivationTap(
        viewData: CallActivationViewData,
        view: View
    ) {
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleActivation_tap", wording)
        // Posts consent true for memberAboId. A Disabled state in the callback leads to the
        // permission check, and any other state dismisses the sheet with an error snackbar.
        viewModel.postConsent(viewData.memberAboId, true) { state ->
            if (state == CallActivationState.Disabled) checkPermissionsAndShow() else showErrorAndDismiss()
        }
    }

    private fun onActivationCloseClick(view: View) {
        dismiss()
    }

    private fun onFlowEndCloseClick(view: View) {
        dismiss()
    }

    private fun onSuccessCloseClick(view: View) {
        dismiss()
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolved here because every show and click method reads these lateinit fields, and
        // onAttach runs before onViewCreated shows the first screen.
        val resolver = ServiceLocator
        tracker = resolver.get(EventTracker::class.java)
        brandResources = resolver.get(BrandResources::class.java)
        // The preferences reach CallPermissionState through a lambda that fetches them by name
        // from SharedPreferencesProvider.
        callPermissionState = CallPermissionState {
            ServiceLocator.get(SharedPreferencesProvider::class.java).getPreferences("call_permission_state_name")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CallActivationBottomSheetStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Always resets the flipper to the consent screen, including when the view is re-created.
        showActivationRequest()
    }

    private fun showCameraAccessRequest() {
        setVisibleState(STATE_PERMISSION_REQUEST)
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleCamAccess_display")
        // Both permission screens share one content layout. Rebinding the buttons replaces the mic
        // handlers, so only the camera handlers fire after this runs.
        binding!!.content.let {
            it.iconView.setImageResource(R.drawable.ic_camera)
            it.titleView.text = getString(R.string.call_camera_access_title)
            it.subtitleView.text =
                getString(R.string.call_camera_access_description)
            it.primaryButton.setOnClickListener(this::onCameraAuthorizeClick)
            it.secondaryButton.setOnClickListener(this::onCameraNotNowClick)
        }
    }

    private fun showMicAccessRequest() {
        setVisibleState(STATE_PERMISSION_REQUEST)
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleMicAccess_display")
        binding!!.content.let {
            it.iconView.setImageResource(R.drawable.ic_microphone)
            it.titleView.text = getString(R.string.call_mic_access_title)
            it.subtitleView.text =
                getString(R.string.call_mic_access_description)
            it.primaryButton.setOnClickListener(this::onMicAuthorizeClick)
            it.secondaryButton.setOnClickListener(this::onMicNotNowClick)
        }
    }

    private fun showActivationRequest() {
        setVisibleState(STATE_ACTIVATION)
        // Audio calls get the mic icon and others the camera icon. The title string takes the
        // username as its format argument.
        viewData.let { vd ->
            binding!!.toolbar.iconImage.setImageResource(
                if (vd.isAudio) R.drawable.ic_microphone else R.drawable.ic_camera
            )
            binding!!.toolbar.titleText.text =
                getString(if (vd.memberCallEnabled) R.string.call_activation_title_wording2 else R.string.call_activation_title_wording1)
                    .format(vd.memberUsername)

            tracker.reportEvent("CallOneOne", "CallOneOne_modaleActivation_display", wording)

            // The checkbox text also takes the username, and ticking it only swaps the toolbar
            // flipper child.
            binding!!.toolbar.checkBox.let {
                it.visibility = View.VISIBLE
                it.text = getString(R.string.call_activation_checkbox).format(vd.memberUsername)
                it.setOnCheckedChangeListener(this::onDisplayCheckboxChanged)
            }

            binding!!.toolbar.confirmButton.setOnClickListener { view -> onActivationTap(vd, view) }
            binding!!.toolbar.cancelButton.setOnClickListener(this::onActivationCloseClick)
        }
    }

    /**
     * Example: with the mic missing, the mic screen shows whatever the camera state. With the mic
     * granted and the camera denied, the camera screen shows. With both granted, the success
     * screen shows.
     */
    private fun checkPermissionsAndShow() {
        listener?.invoke()

        micGranted = requireContext().hasPermission(RECORD_AUDIO_PERMISSION)
        cameraGranted = requireContext().hasPermission(CAMERA_PERMISSION)

        when {
            !micGranted -> showMicAccessRequest()
            !cameraGranted -> showCameraAccessRequest()
            else -> showSuccess()
        }
    }

    private fun showSuccess() {
        setVisibleState(STATE_SUCCESS)
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleSuccess_display", wording)
        viewData.let { vd ->

            binding!!.sidebar.iconImage.setImageResource(
                if (vd.isAudio) R.drawable.ic_microphone else R.drawable.ic_camera
            )

            // When memberCallEnabled is true the wording1 strings are used, and otherwise the
            // wording3 strings. These are the same pairs showFlowEnd uses when the mic is granted.
            binding!!.sidebar.titleText.text =
                getString(if (vd.memberCallEnabled) R.string.call_success_wording1_title else R.string.call_success_wording3_title)

            binding!!.sidebar.subtitleText.text =
                getString(if (vd.memberCallEnabled) R.string.call_success_wording1_subtitle else R.string.call_success_wording3_subtitle)
                    .format(vd.memberUsername)

            binding!!.sidebar.actionButton.setOnClickListener(this::onSuccessCloseClick)
        }
    }

    private fun showFlowEnd() {
        setVisibleState(STATE_FLOW_END)

        viewData.let { vd ->
            val titleRes: Int
            val text: String
            val trackingWording: String

            // Example: with the mic denied and memberCallEnabled true, the wording2 strings are
            // used, with the brand name as the second format argument, and the event is tracked as
            // "Wording2".
            when {
                // Scenario: Micro: Yes, Call: Yes
                micGranted && vd.memberCallEnabled -> {
                    titleRes = R.string.call_success_wording1_title
                    text = getString(R.string.call_success_wording1_subtitle).format(viewData.memberUsername)
                    trackingWording = "Wording1"
                }
                // Scenario 3: Micro: Yes, Call: No
                micGranted && !vd.memberCallEnabled -> {
                    titleRes = R.string.call_success_wording3_title
                    text = getString(R.string.call_success_wording3_subtitle).format(viewData.memberUsername)
                    trackingWording = "Wording3"
                }
                // Scenario 2: Micro: No, Call: Yes
                !micGranted && vd.memberCallEnabled -> {
                    titleRes = R.string.call_success_wording2_title
                    text = getString(R.string.call_success_wording2_subtitle).format(viewData.memberUsername, brandResources.getName())
                    trackingWording = "Wording2" // same as in this scenario tracked "Activation"
                }
                // Scenario 4: Micro: No, Call: No
                else -> {
                    titleRes = R.string.call_success_wording4_title
                    text = getString(R.string.call_success_wording4_subtitle).format(viewData.memberUsername, brandResources.getName())
                    trackingWording = "Wording4"
                }
            }

            tracker.reportEvent("CallOneOne", "CallOneOne_modaleFlowEnd_display", trackingWording)

            // The flow-end screen has a single close button that dismisses the sheet.
            binding!!.tabs.let {
                it.titleText.text = getString(titleRes)
                it.subtitleText.text = text
                it.actionButton.setOnClickListener(this::onFlowEndCloseClick)
            }
        }
    }

    private fun showCameraModifySteps() {
        binding!!.footer.let {
            it.textA.text = getString(R.string.call_camera_modify_title)
            it.iconView.setImageResource(R.drawable.ic_camera)
            it.textB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_camera, 0, 0, 0)
            it.textB.text = getString(R.string.call_camera_modify_permission)
            it.textC.text =
                getString(R.string.call_camera_modify_step4).format(brandResources.getName())
            // Here the primary footer button jumps to the flow end, while the mic variant
            // continues to the camera request.
            it.button.setOnClickListener(this::onModifyNextClick)
        }
    }

    private fun showMicModifySteps() {
        binding!!.footer.let {
            it.textA.text = getString(R.string.call_mic_modify_title)
            it.iconView.setImageResource(R.drawable.ic_microphone)
            it.textB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_microphone, 0, 0, 0)
            it.textB.text = getString(R.string.call_mic_modify_permission)
            it.textC.text =
                getString(R.string.call_mic_modify_step4).format(brandResources.getName())
            // Continuing to the camera request lets the camera still be asked for after the mic
            // was sent to settings.
            it.button.setOnClickListener(this::onStepDoneClick)
        }
    }

    private fun showModifyAccess(isAudioMode: Boolean) { // true = audio, false = video
        setVisibleState(STATE_MODIFY_ACCESS)
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleModifyAccess_display")
        // The settings button is shared by both variants and is bound before the per-permission
        // footer content is filled in.
        binding!!.footer.secondaryButton.setOnClickListener(this::onSettingsClick)

        if (isAudioMode) showMicModifySteps() else { showCameraModifySteps()}
    }

    private fun setVisibleState(state: Int) {
        // All screen switches go through this single assignment.
        binding!!.root.displayedChild = state
    }

    private fun Context.hasPermission(permission: String): Boolean {
        // Anything other than PERMISSION_GRANTED, whether denied or never requested, reads as
        // false.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun openAppSettings() {
        // Opens the system details page for this app's own package. The return is handled by
        // settingsLauncher.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        settingsLauncher.launch(intent)
    }

    private fun showErrorAndDismiss() {
        dismiss()
        // The sheet is dismissed first, and the snackbar goes on the parent fragment's view. With
        // no parent or no parent view, the sheet is only dismissed.
        val parent = parentFragment ?: return
        val view = parent.view ?: return
        Snackbar.make(view, resources.getString(R.string.call_activation_error), Snackbar.LENGTH_LONG).applyCompactStyle().show()
    }
}

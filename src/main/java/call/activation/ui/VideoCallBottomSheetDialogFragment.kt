package call.activation.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.binding7.FlipperBinding
import app.brand.BrandResources
import locator.ServiceLocator
import net.jalvivia.android.core.dependency.get
import app.fragment.BindingBottomSheetFragment
import app.inbox.call.CallConsentLegalInformationState
import app.inbox.call.CallPermissionState
import app.navigation.AppRouter
import app.navigation.ScreenNames
import app.prefs.SharedPreferencesProvider
import app.tracker.EventTracker

/**
 * The @VideoCallBottomSheetDialogFragment checks the app permissions and let the user give the required ones.
 * It checks the microphone permission and then the camera permission; when one is missing it displays a modal explaining the needs.
 * After that it display the Legal information page.
 */
class VideoCallBottomSheetDialogFragment : BindingBottomSheetFragment<FlipperBinding>(FlipperBinding::inflate) {

    private lateinit var tracker: EventTracker
    private lateinit var brandResources: BrandResources
    private lateinit var legalInformationState: CallConsentLegalInformationState
    private lateinit var callPermissionState: CallPermissionState

    /**
     * Read lazily so a missing argument throws only when the legal page or the accept click first
     * needs the id, not at construction. A fragment created without newInstance fails there.
     */
    private val aboIdLazy = lazy {
        arguments?.getString(ABO_ID_ARG_KEY)
            ?: throw IllegalArgumentException("aboId is missing")
    }
    private val aboId: String
        get() = aboIdLazy.value

    /**
     * Invoked only from the finish button on the error page, right before dismissing. The host
     * sets it, and it is not restored after recreation.
     */
    var onCloseAction: (() -> Unit)? = null

    /** Gets the video call screen's intent from the finish button; the host starts it. */
    var listener: ((Intent) -> Unit)? = null
    var hasAudioPermission: Boolean = false
    var hasCameraPermission: Boolean = false
    /**
     * Records which permission the settings screen was opened for, so the settings result knows
     * whether to re-check audio or camera.
     */
    var audioFlow = false

    // Launcher for settings permission result
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The settings screen returns no grant result, so the callback ignores the ActivityResult
        // payload and reads the permission state again.
        onAudioPermissionResult(it)
    }

    // Launcher for requesting audio permission for the first time
    private val audioPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // Registered as a field initializer because activity result launchers must be registered
        // before the fragment reaches STARTED. Registering later throws.
        onAudioResult(it)
    }

    // Launcher for requesting camera permission for the first time
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onCameraPermissionResult(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The preference lambdas are not run here. The SharedPreferences lookup is deferred until
        // each state object reads or writes a value.
        ServiceLocator.apply {
            tracker = get()
            brandResources = get()
            legalInformationState = CallConsentLegalInformationState {
                get<SharedPreferencesProvider>().getPreferences("legal_information_state_name")
            }
            callPermissionState = CallPermissionState {
                get<SharedPreferencesProvider>().getPreferences("call_permission_state_name")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermissions()
    }

    // REGION UI
    private fun showPage(page: Int) {
        // The page index must match the child order inside contentFlipper, as given by the PAGE_
        // constants.
        binding.flipper.displayedChild = page
    }

    private fun showCameraRationale() {
        showPage(PAGE_RATIONALE)

        binding.dualButtons.apply {
            iconView.setImageResource(R.drawable.camera_icon)
            subtitleView.text = getString(R.string.camera_rationale_subtitle)
            titleView.text = getString(R.string.camera_rationale_title)
            primaryButton.setOnClickListener(this@VideoCallBottomSheetDialogFragment::onCameraButtonClick)
            secondaryButton.setOnClickListener(this@VideoCallBottomSheetDialogFragment::onCancelClick)
        }
    }

    private fun showMicPermission() {
        showPage(PAGE_RATIONALE)
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleMicAccess_display")
        binding.dualButtons.apply {
            iconView.setImageResource(R.drawable.mic_icon)
            subtitleView.text = getString(R.string.mic_permission_subtitle)
            titleView.text = getString(R.string.mic_permission_title)
            primaryButton.setOnClickListener(this@VideoCallBottomSheetDialogFragment::onMicButtonClick)
            secondaryButton.setOnClickListener(this@VideoCallBottomSheetDialogFragment::onMicNotNowClick)
        }
    }

    private fun showModifyPermission(isAudioFlow: Boolean) {
        showPage(PAGE_MODIFY)
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleModifyAccess_display")
        binding.actionSection.apply {
            secondaryButton.setOnClickListener(this@VideoCallBottomSheetDialogFragment::onSettingsClick)
        }

        audioFlow = isAudioFlow

        if (isAudioFlow) {
            showMicModificationSteps()
        } else {
            showCameraModificationSteps()
        }
    }

    private fun showMicModificationSteps() {
        binding.actionSection.apply {
            textE.text = getString(R.string.mic_modification_title)
            iconView.setImageResource(R.drawable.mic_icon)
            textC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mic_icon, 0, 0, 0)
            textC.text = getString(R.string.mic_modification_body)
            // The step-4 string is expected to hold a format placeholder that receives the brand
            // name.
            textA.text = getString(R.string.mic_modification_step4).format(brandResources.name)
            button.setOnClickListener(this@VideoCallBottomSheetDialogFragment::onLaterClick)
        }
    }

    private fun showCameraModificationSteps() {
        binding.actionSection.apply {
            textE.text = getString(R.string.camera_modification_title)
            iconView.setImageResource(R.drawable.camera_icon)
            textC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.camera_icon, 0, 0, 0)
            textC.text = getString(R.string.camera_modification_body)
            textA.text = getString(R.string.camera_modification_step4).format(brandResources.name)
            button.setOnClickListener(this@VideoCallBottomSheetDialogFragment::onDismissClick)
        }
    }

    private fun showLegalInformation() {
        // The legal page appears only when hasNoLegalAboId returns true for this id. Any other
        // result goes straight to the error page.
        if (legalInformationState.hasNoLegalAboId(aboId, false)) {
            showPage(PAGE_LEGAL)
            binding.cardSection.button.setOnClickListener(this::onLegalAcceptClick)
        } else {
            showErrorPage()
        }
    }

    private fun showErrorPage() {
        showPage(PAGE_ERROR)
        binding.formSection.apply {
            actionButton.setOnClickListener(this@VideoCallBottomSheetDialogFragment::onFinishClick)
            button.setOnClickListener(this@VideoCallBottomSheetDialogFragment::onCloseClick)
        }
    }
    //endregion

    // REGION UI ACTIONS
    /**
     * Checks if the given permission is granted.
     */
    private fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Determines which permission flow to show based on current permission states.
     */
    private fun checkPermissions() {
        hasAudioPermission =
            hasPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        hasCameraPermission =
            hasPermission(requireContext(), Manifest.permission.CAMERA)

        // Audio is checked first, then camera. The legal step runs only when both are granted.
        when {
            !hasAudioPermission -> showMicPermission()

            !hasCameraPermission -> showCameraRationale()

            else -> showLegalInformation()
        }
    }

    private fun onAudioResult(isGranted: Boolean) {
        // A denial from the system dialog closes the sheet. The camera step is reached only when
        // the microphone is granted.
        hasAudioPermission = isGranted
        if (isGranted) {
            showCameraRationale()
        } else {
            dismiss()
        }
    }

    private fun onMicButtonClick(view: View) {
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleMicAccessAuthorizeCTA_click")

        // If the user was not asked about the permission, then we ask for it. otherwise, we show modification steps
        if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) &&
            callPermissionState.hasRequestedMicPermission != true
        ) {
            // The flag is set before launching, so it stays true even if the result never arrives.
            callPermissionState.hasRequestedMicPermission = true
            audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            showModifyPermission(true)
        }
    }

    private fun onMicNotNowClick(view: View) {
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleMicAccessNotNowCTA_click")
        dismiss()
    }

    private fun onCameraButtonClick(view: View) {
        // If the user was not asked about the permission, then we ask for it. otherwise, we show modification steps
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) &&
            callPermissionState.hasRequestedCameraPermission != true
        ) {
            // Same rule as the microphone flag: this allows one system request, and later clicks
            // show the settings steps.
            callPermissionState.hasRequestedCameraPermission = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            showModifyPermission(false)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Handles result from audio permission request launch via Settings.
     */
    private fun onAudioPermissionResult(result: ActivityResult) {
        // Check if audio permission has been granted after returning from settings
        val audioPermission =
            hasPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        // Both outcomes of the audio flow are handled first. For the camera flow, the sheet closes
        // unless hasCameraPermission is true. That field is re-read from the system here.
        hasAudioPermission = audioPermission
        hasCameraPermission =
            hasPermission(requireContext(), Manifest.permission.CAMERA)

        if (audioFlow && !audioPermission) {
            // If user still denies audio permission, dismiss
            dismiss()
        } else if (audioFlow && audioPermission) {
            showCameraRationale()
        } else if (!hasCameraPermission) {
            dismiss()
        } else {
            showLegalInformation()
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onLaterClick(view: View) {
        dismiss()
    }

    private fun onSettingsClick(view: View) {
        openAppSettings()
    }

    /**
     * Opens the app's settings page so the user can manually grant permissions.
     */
    private fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" scheme with this app's package name opens this app's own details page
            // rather than the general settings list.
            data = Uri.fromParts("package", requireContext().packageName, null)
            settingsLauncher.launch(this)
        }
    }

    private fun onLegalAcceptClick(view: View) {
        // The id is stored before the error page is shown, so a later open of the sheet with the
        // same id is decided by hasNoLegalAboId against this stored entry.
        legalInformationState.addLegalAboId(aboId, false)
        showErrorPage()
    }

    private fun onFinishClick(view: View) {
        onCloseAction?.invoke()
        listener?.invoke(ServiceLocator.get<AppRouter>().eventNavigation.createVideoCallIntent(aboId, ScreenNames.MESSAGE_SCREEN))
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        // The legal step runs only when the camera was granted. A denial closes the sheet.
        hasCameraPermission = isGranted
        if (isGranted) {
            showLegalInformation()
        } else {
            dismiss()
        }
    }
    // endregion

    companion object {
        const val FRAGMENT_TAG = "video_call_bottom_sheet_dialog_fragment"
        const val ABO_ID_ARG_KEY = "abo_id_arg_key"

        /**
         * These indexes must stay in step with the order of the children in the flipper layout.
         */
        const val PAGE_RATIONALE = 0
        const val PAGE_MODIFY = 1
        const val PAGE_LEGAL = 2
        const val PAGE_ERROR = 3

        const val RECORD_AUDIO_PERMISSION = "android.permission.RECORD_AUDIO"
        const val CAMERA_PERMISSION = "android.permission.CAMERA"

        fun newInstance(aboId: String): VideoCallBottomSheetDialogFragment {
            return VideoCallBottomSheetDialogFragment().apply {
                // The id goes through the arguments bundle so it survives fragment recreation,
                // where aboIdLazy reads it back.
                arguments = bundleOf(ABO_ID_ARG_KEY to aboId)
            }
        }
    }
}

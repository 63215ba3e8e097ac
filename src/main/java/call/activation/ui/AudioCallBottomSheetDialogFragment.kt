/*
 * Walks the user through enabling an audio call for one conversation in a bottom sheet whose
 * layout flips between four child pages by index. When the view is created it checks the
 * microphone permission. Without it, the mic access page either launches the system request or
 * switches to the page that opens app settings, and coming back from settings rechecks everything.
 * With permission, it shows the legal page until this aboId is recorded, then the final page,
 * whose secondary button invokes onActivated, passes the audio call intent to listener and
 * dismisses.
 */
package call.activation.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.binding7.FlipperLayoutBinding
import app.brand.BrandResources
import locator.ServiceLocator
import app.fragment.BindingBottomSheetFragment
import app.inbox.call.CallConsentLegalInformationState
import app.inbox.call.CallPermissionState
import app.navigation.AppRouter
import app.navigation.ScreenNames
import app.prefs.SharedPreferencesProvider
import app.tracker.EventTracker

class AudioCallBottomSheetDialogFragment : BindingBottomSheetFragment<FlipperLayoutBinding>(FlipperLayoutBinding::inflate) {
  companion object {
    const val TAG = "audio_call_bottom_sheet_dialog_fragment"
    const val ABO_ID_ARG_KEY = "abo_id_arg_key"
    /**
     * These are child indices handed to showPage, so they must follow the order of the pager's
     * children in the layout.
     */
    const val PAGE_MIC_ACCESS = 0
    const val PAGE_MODIFY_ACCESS = 1
    const val PAGE_LEGAL = 2
    const val PAGE_NOT_NOW = 3
    const val RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO
    
    fun newInstance(aboId: String) = AudioCallBottomSheetDialogFragment().apply {
      arguments = bundleOf(ABO_ID_ARG_KEY to aboId)
    }
  }
  
  private lateinit var tracker: EventTracker
  private lateinit var brandResources: BrandResources
  private lateinit var legalInformationState : CallConsentLegalInformationState
  private lateinit var callPermissionState : CallPermissionState

  /**
   * Read lazily from the arguments set by newInstance, and throws on first access if they are
   * missing.
   */
  val aboId by lazy { arguments?.getString(ABO_ID_ARG_KEY) ?: throw IllegalArgumentException("aboId is missing") }
  
  private var micPermissionGranted = false

  var onActivated: (() -> Unit)? = null

  /** Gets the audio call screen's intent once the call is activated; the host starts it. */
  var listener: ((Intent) -> Unit)? = null

  /**
   * The settings result itself is ignored; the permission is rechecked, which can jump straight to
   * the legal or final page.
   */
  private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    checkPermissionAndShow()
  }

  /**
   * A denial closes the sheet instead of returning to the mic access page.
   */
  private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
    micPermissionGranted = isGranted

    if (isGranted) {
      checkLegalAndShow()
    } else {
      dismiss()
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    
    ServiceLocator.apply {
      tracker = get(EventTracker::class.java)
      brandResources = get(BrandResources::class.java)
    }

    // Each state object gets a lambda that fetches its own named preferences file from the locator
    // when the lambda is called.
    legalInformationState = CallConsentLegalInformationState {
      ServiceLocator.get(SharedPreferencesProvider::class.java).getPreferences("legal_information_state_name")
    }
    callPermissionState = CallPermissionState {
      ServiceLocator.get(SharedPreferencesProvider::class.java).getPreferences("call_permission_state_name")
    }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    
    setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogStyle)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    checkPermissionAndShow()
  }

  private fun checkPermissionAndShow() {
    micPermissionGranted = hasMicPermission(requireContext())

    if (micPermissionGranted) {
      checkLegalAndShow()
    } else {
      showMicAccessPage()
    }
  }

  private fun checkLegalAndShow(){
    // The legal page appears only until this aboId has been added with the same flag; tapping its
    // footer button records it, so later openings skip to the final page.
    if(legalInformationState.hasNoLegalAboId(aboId, true)){
      showPage(PAGE_LEGAL)
      binding.footer.button.setOnClickListener {
        legalInformationState.addLegalAboId(aboId, true)
        showNotNowPage()
      }
    } else {
      showNotNowPage()
    }
  }
  
  fun showPage(page: Int) {
    binding.pager.displayedChild = page
  }
  
  private fun showMicAccessPage() {
    showPage(PAGE_MIC_ACCESS)
    
    // TRACKING
    tracker.reportEvent("CallOneOne", "CallOneOne_modaleMicAccess_display")
    
    binding.content.apply {
      iconView.setImageResource(R.drawable.ic_microphone)
      titleView.text = getString(R.string.mic_access_title)
      subtitleView.text = getString(R.string.mic_access_message)
      
      primaryButton.setOnClickListener {
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleMicAccessAuthorizeCTA_click")

        // The system dialog is only asked for once; afterwards the app settings are shown
        if (shouldShowRequestPermissionRationale(RECORD_AUDIO_PERMISSION)||
          (callPermissionState.hasRequestedMicPermission == true)) {
          showModifyAccessPage()
        } else {
          // The flag is set before launching, so the next mic access tap, even in a new sheet,
          // goes to the modify access page.
          callPermissionState.hasRequestedMicPermission = true
          permissionLauncher.launch(RECORD_AUDIO_PERMISSION)
        }
      }
      
      secondaryButton.setOnClickListener {
        // TRACKING
        tracker.reportEvent("CallOneOne", "CallOneOne_modaleMicAccessNotNowCTA_click")

        dismiss()
      }
    }
  }

  private fun showNotNowPage (){
    showPage(PAGE_NOT_NOW)

    binding.header.apply {
      secondaryButton.setOnClickListener {
        onActivated?.invoke()
        // The intent comes from the router for the message screen; if listener is null no call
        // starts, but onActivated still runs and the sheet still closes.
        listener?.invoke(ServiceLocator.get(AppRouter::class.java).eventNavigation.createAudioCallIntent(aboId, ScreenNames.MESSAGE_SCREEN))
        dismiss()
      }
      primaryButton.setOnClickListener {
        dismiss()
      }
    }
  }

  /**
   * True only when the check returns PERMISSION_GRANTED; any other result sends the flow to the
   * mic access page.
   */
  private fun hasMicPermission(context: Context): Boolean{
    return ContextCompat.checkSelfPermission(
      context,
      RECORD_AUDIO_PERMISSION,
    ) == PackageManager.PERMISSION_GRANTED
  }

  
  private fun showModifyAccessPage() {
    showPage(PAGE_MODIFY_ACCESS)
    
    // TRACKING
    tracker.reportEvent("CallOneOne", "CallOneOne_modaleModifyAccess_display")
    
    binding.toolbar.apply {
      iconView.setImageResource(R.drawable.ic_microphone)
      textC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_microphone, 0, 0, 0)
      textC.text = getString(R.string.access_modification_mic_step)
      // The app step string holds a format placeholder that is filled with the brand name.
      textA.text = getString(R.string.access_modification_app_step).format(brandResources.name)
      
      secondaryButton.setOnClickListener { openAppSettings() }
      button.setOnClickListener { dismiss() }
    }
  }

  private fun openAppSettings() {
    // The package URI targets this app's own details screen, and its result comes back through
    // settingsLauncher.
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
      data = Uri.fromParts("package", requireContext().packageName, null)
      settingsLauncher.launch(this)
    }
  }
}

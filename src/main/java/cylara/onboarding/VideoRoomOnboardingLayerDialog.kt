/*
 * Shows a non-cancelable onboarding dialog for a video room, with legal text containing links, and
 * reports its display and both taps to the event tracker tagged with the room id. Dependencies
 * come from the service locator in onAttach, so they are set before onViewCreated uses them. The
 * title is built by placing link markup for remote-config URLs into a string resource and parsing
 * the result as HTML. Tapping the body view dismisses the dialog; tapping subheadStrong dismisses
 * it and then notifies the listener.
 */
package cylara.onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import locator.ServiceLocator
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import cylara.onboarding.databinding.VideoRoomOnboardingLayerDialogBinding
import cylara.onboarding.R
import brand.BrandResources
import link.LinkFormatter
import link.DefaultLinkFormatter as LinkFormatterImpl
import remoteconfig.RemoteConfigProvider

class VideoRoomOnboardingLayerDialog :
    ViewBindingFragment<VideoRoomOnboardingLayerDialogBinding>(VideoRoomOnboardingLayerDialogBinding::inflate) {

    //region Members
    var listener: OnboardingListener? = null

    private lateinit var remoteConfig: RemoteConfigProvider
    private lateinit var appTracker: EventTracker
    private lateinit var brandResources: BrandResources
    private lateinit var linkFormatter: LinkFormatter

    /**
     * Read lazily, first in onViewCreated for the display event; throws if the fragment was
     * created without the argument that newInstance adds.
     */
    private val roomId by lazy { arguments?.getString(ROOM_ID_ARG_KEY) ?: throw IllegalArgumentException("roomId is missing") }

    //endregion
    //region Override methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach so all lateinit dependencies exist before any view callback reads them.
        ServiceLocator.run {
            remoteConfig = get(RemoteConfigProvider::class.java)
            appTracker = get(EventTracker::class.java)
            brandResources = get(BrandResources::class.java)
        }

        // The link formatter is created directly, not taken from the service locator.
        linkFormatter = LinkFormatterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, because the theme set here is the one passed to the
        // Dialog there.
        setStyle(STYLE_NO_TITLE, R.style.VideoRoomOnboardingDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(ContextThemeWrapper(requireContext(), R.style.VideoRoomOnboardingDialogTheme), theme)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the dialog; the start and leave handlers call
        // dismiss themselves.
        isCancelable = false

        appTracker.reportEvent(
            CylaRaAnalytics.CylaRaCategory.CATEGORY_NAME,
            CylaRaAnalytics.OnboardingEvents.DISPLAY_EVENT, roomId
        )

        // Both URLs come from the "link" namespace; a missing config value becomes an empty string
        // via orEmpty.
        binding.title.text = buildLegalText(
            getString(R.string.live_video_room_onboarding_termsConditionsRules),
            getString(R.string.live_video_room_onboarding_linkToTermsAndConditions),
            remoteConfig.getNamespace("link").getString("terms").orEmpty(),
            getString(R.string.live_video_room_onboarding_linkToCommunityGuidelines),
            remoteConfig.getNamespace("link").getString("community_guidelines").orEmpty()
        )

        // Without this movement method, the anchor spans produced by fromHtml would not respond to
        // taps.
        binding.title.movementMethod = LinkMovementMethod.getInstance()

        // The brand name fills the format placeholder in the legal rules string.
        binding.bodyStrong.text = String.format(getString(R.string.live_video_room_onboarding_legalRules), brandResources.getName())
        binding.body.setOnClickListener {
            onStartClick(it)
        }
        binding.subheadStrong.setOnClickListener {
            onLeaveClick(it)
        }
    }

    //endregion
    //region Private methods
    private fun onStartClick(view: View) {
        appTracker.reportEvent(
            CylaRaAnalytics.CylaRaCategory.CATEGORY_NAME,
            CylaRaAnalytics.OnboardingEvents.START_TAP_EVENT, roomId
        )
        dismiss()
    }

    private fun onLeaveClick(view: View) {
        appTracker.reportEvent(
            CylaRaAnalytics.CylaRaCategory.CATEGORY_NAME,
            CylaRaAnalytics.OnboardingEvents.LEAVE_TAP_EVENT, roomId
        )
        // The dialog is dismissed before the listener hears about it; with no listener set, the
        // leave tap only dismisses.
        dismiss()
        listener?.onLeave()
    }

    private fun buildLegalText(
        legalText: String,
        termsLegalText: String,
        termsUrl: String,
        guidelinesLegalText: String,
        guidelinesUrl: String
    ): CharSequence {
        val tnc = linkFormatter.format(termsLegalText, termsUrl)
        val coc = linkFormatter.format(guidelinesLegalText, guidelinesUrl)

        // legalText must hold two format placeholders, filled in order with the terms link and
        // then the guidelines link.
        val formattedLegalText = String.format(legalText, tnc, coc)

        // Parses the combined markup so the link tags become clickable spans in the returned text.
        return HtmlCompat.fromHtml(formattedLegalText, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
    }


    //endregion
    //region Companion
    companion object {
        const val FRAGMENT_TAG = "video_rooms_onboarding_layer_dialog"
        const val ROOM_ID_ARG_KEY = "room_id_arg_key"

        /**
         * Stores roomId in the fragment arguments, which the framework restores when it recreates
         * the fragment, so roomId stays readable.
         */
        fun newInstance(roomId: String): VideoRoomOnboardingLayerDialog =
            VideoRoomOnboardingLayerDialog().apply {
                arguments = bundleOf(ROOM_ID_ARG_KEY to roomId)
            }
    }
    //endregion
}

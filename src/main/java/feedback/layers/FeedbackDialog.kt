/*
 * Shows a three-page feedback flow in a ViewFlipper: a like-the-app question, a store rating
 * prompt and a contact-support page. It opens on the page given by the step argument. Yes on the
 * first page leads to rating and No leads to support. Page displays, button clicks and close taps
 * are reported to EventTracker with the origin string. Services come from ServiceLocator in
 * onCreate, so they exist before onViewCreated wires the buttons. The answer is stored as a
 * Frequency in the feedback preferences state, either by the rating buttons or by onDestroyView
 * from the page still shown.
 */
package feedback.layers

import activityutil.activityIntent
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.fragment.ViewBindingFragment
import app.navigation.AppRouter
import app.navigation.StoreNavigation
import app.tracker.AppTrackerUtils
import app.tracker.EventTracker
import locator.ServiceLocator
import feedback.layers.databinding.FeedbackDialogBinding
import app.prefs.SharedPreferencesProvider
import remoteconfig.RemoteConfigProvider

class FeedbackDialog : ViewBindingFragment<FeedbackDialogBinding>(FeedbackDialogBinding::inflate) {

    companion object {
        /**
         * Indices of the ViewFlipper children; the order of pages in the layout has to match these
         * values.
         */
        const val PAGE_LIKE_APP = 0
        const val PAGE_RATING = 1
        const val PAGE_CARE = 2

        const val ARG_ORIGIN = "ORIGIN"
        const val ARG_STEP = "STEP"
        const val ARG_SEND_MESSAGE_REDESIGN = "SEND_MESSAGE_REDESIGN"

        /**
         * Packs the values into the fragment arguments Bundle, so they are still there when the
         * fragment is recreated. The default step 0 opens PAGE_LIKE_APP.
         */
        fun newInstance(
            origin: String,
            step: Int = 0,
            sendMessageRedesign: Boolean = false,
        ): FeedbackDialog = FeedbackDialog().apply {
            arguments = bundleOf(
                ARG_ORIGIN to origin,
                ARG_STEP to step,
                ARG_SEND_MESSAGE_REDESIGN to sendMessageRedesign
            )
        }
    }

    private lateinit var externalRouter: StoreNavigation
    private lateinit var appTracker: EventTracker
    private lateinit var remoteConfig: RemoteConfigProvider
    private lateinit var state: PreferencesFeedbackLayersState

    /**
     * Read on first use; a dialog created without an origin argument throws here.
     */
    private val origin: String by lazy { arguments?.getString(ARG_ORIGIN) ?: throw IllegalArgumentException("origin is missing") }
    /**
     * getInt yields 0 for a missing key, so an absent step opens PAGE_LIKE_APP.
     */
    private val step by lazy { arguments?.getInt(ARG_STEP) ?: 0 }
    private val sendMessageRedesign by lazy { arguments?.getBoolean(ARG_SEND_MESSAGE_REDESIGN) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SolraNex)
        externalRouter = ServiceLocator.get(AppRouter::class.java).storeNavigation
        appTracker = ServiceLocator.get(EventTracker::class.java)
        remoteConfig = ServiceLocator.get(RemoteConfigProvider::class.java)
        val sharedPreferencesProvider = ServiceLocator.get(SharedPreferencesProvider::class.java)
        // The lambda looks up the "feedback_layers_state" preferences each time it is called.
        state = PreferencesFeedbackLayersState { sharedPreferencesProvider.getPreferences("feedback_layers_state") }
    }

    override fun onDestroyView() {
        // Records the outcome from whichever page is showing when the view goes away. The like-app
        // or care page gives LIKE_APP_NO. The rating page gives LIKE_APP_YES_RATE_NO only while
        // state is still NEVER. Example: onRateYesClicked sets LIKE_APP_YES_RATE_YES and dismisses
        // on PAGE_RATING, so this branch leaves that value unchanged.
        if (binding!!.viewFlipper.displayedChild == PAGE_LIKE_APP || binding!!.viewFlipper.displayedChild == PAGE_CARE) {
            state.state = Frequency.LIKE_APP_NO
        } else if (binding!!.viewFlipper.displayedChild == PAGE_RATING && state.state == Frequency.NEVER) {
            state.state = Frequency.LIKE_APP_YES_RATE_NO
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.viewFlipper.displayedChild = step
        // The screen name follows the page actually shown, so a dialog opened at step 1 is tracked
        // as the rating redirection; any other index sends an empty name.
        AppTrackerUtils.trackIntent(
            appTracker,
            requireActivity().activityIntent,
            when (binding!!.viewFlipper.displayedChild) {
                PAGE_LIKE_APP -> "Popin_Feedback_layer"
                PAGE_RATING -> "Popin_RedirectionYes_Feedback_layer"
                PAGE_CARE -> "Popin_RedirectionNo_Feedback_layer"
                else -> ""
            }
        )
        binding!!.closeButton.setOnClickListener(::onCloseClicked)
        appTracker.reportEvent(
            "eReputation",
            when (binding!!.viewFlipper.displayedChild) {
                PAGE_LIKE_APP -> "Layer_Likeapp Display"
                PAGE_RATING -> "Layer_Rating Display"
                PAGE_CARE -> "Layer_Care Display"
                else -> ""
            }, origin
        )
        binding!!.likeAppLayout.apply {
            // The question template is filled with the app name.
            questionText.text = String.format(
                getString(R.string.feedback_layers_love_app_question),
                getString(R.string.app_name),
            )
            noButton.setOnClickListener(::onLikeAppNoClicked)
            yesButton.setOnClickListener(::onLikeAppYesClicked)
        }
        binding!!.ratingLayout.apply {
            noButton.setOnClickListener(::onRateNoClicked)
            yesButton.setOnClickListener(::onRateYesClicked)
        }
        // Only the care page illustration depends on the redesign flag.
        if (sendMessageRedesign) showRedesignIllustration() else showDefaultIllustration()
        binding!!.careLayout.sendButton.setOnClickListener(::onSupportClicked)
    }

    private fun showDefaultIllustration() {
        binding!!.careLayout.illustration.setImageResource(R.drawable.flow_care_logo_care)
    }

    private fun showRedesignIllustration() {
        binding!!.careLayout.illustration.setImageResource(R.drawable.flow_care_logo_care_redesign)
    }

    private fun onCloseClicked(view: View) {
        appTracker.reportEvent(
            "eReputation",
            when (binding!!.viewFlipper.displayedChild) {
                PAGE_LIKE_APP -> "Layer_Likeapp Close"
                PAGE_RATING -> "Layer_Rating Close"
                PAGE_CARE -> "Layer_Care Close"
                else -> ""
            }, origin
        )
        dismiss()
    }

    private fun onSupportClicked(view: View) {
        // With no support_email in the defaults namespace, the tap only logs a warning and the
        // dialog stays open.
        val supportEmail = remoteConfig.getNamespace("defaults").getString("support_email")
        if (supportEmail != null) {
            appTracker.reportEvent("eReputation", "Layer_Care Sent Message", origin)
            startActivity(
                externalRouter.createShareIntent(
                    emailAddresses = arrayOf(supportEmail),
                    mailSubject = String.format(
                        getString(R.string.feedback_layers_mail_subject),
                        getString(R.string.app_name)
                    ),
                    shareText = "",
                    shareSubject = getString(R.string.contactus_mail_body),
                )
            )
            // Dismissing from the care page makes onDestroyView store LIKE_APP_NO.
            dismiss()
        } else {
            timber.log.Timber.w("Support email is not available")
        }
    }

    private fun onLikeAppNoClicked(view: View) {
        appTracker.reportEvent("eReputation", "Layer_Likeapp Click", "$origin No")
        // Switching pages writes no state; the result is stored later by onDestroyView or by a
        // rating button.
        binding!!.viewFlipper.displayedChild = PAGE_CARE
        // activity is null once the fragment is detached; the screen tracking is then skipped, but
        // the page change and the display event still happen.
        activity
            ?.let { activity ->
                AppTrackerUtils.trackIntent(
                    appTracker,
                    activity.activityIntent,
                    "Popin_RedirectionNo_Feedback_layer"
                )
            }
        appTracker.reportEvent("eReputation", "Layer_Care Display", origin)
    }

    private fun onLikeAppYesClicked(view: View) {
        // Unlike the No branch, the screen view is tracked here before the click event.
        activity
            ?.let { activity ->
                AppTrackerUtils.trackIntent(
                    appTracker,
                    activity.activityIntent,
                    "Popin_RedirectionYes_Feedback_layer"
                )
            }
        appTracker.reportEvent("eReputation", "Layer_Likeapp Click", "$origin Yes")
        binding!!.viewFlipper.displayedChild = PAGE_RATING
        appTracker.reportEvent("eReputation", "Layer_Rating Display", origin)
    }

    private fun onRateNoClicked(view: View) {
        appTracker.reportEvent("eReputation", "Layer_Rating Click", "$origin No")
        // Set before dismiss; onDestroyView then finds a non-NEVER value on the rating page and
        // keeps it.
        state.state = Frequency.LIKE_APP_YES_RATE_NO
        dismiss()
    }

    private fun onRateYesClicked(view: View) {
        appTracker.reportEvent("eReputation", "Layer_Rating Click", "$origin Yes")
        // A missing store activity is only logged, and a null store intent starts nothing; both
        // cases still fall through to the state update.
        context?.let {
            try {
                externalRouter.createStoreIntent(it)?.let(::startActivity)
            } catch (e: ActivityNotFoundException) {
                timber.log.Timber.e(e, "Cannot open store")
            }
        }
        // Recorded as rated even when no store screen could be opened.
        state.state = Frequency.LIKE_APP_YES_RATE_YES
        dismiss()
    }
}

/*
 * Dialog fragment for the incognito promotion. It gets its tracker, router and remote config from
 * ServiceLocator when attached, then reports a screen event once the view exists. The close button
 * only dismisses. The primary button reports a promo tap, then either opens an onboarding dialog
 * or starts the product screen and dismisses, depending on a remote feature flag. Callers open it
 * through the companion show.
 */
package incognito.layer

import activityutil.getActivityIntent
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.fragment.ViewBindingFragment
import app.navigation.AppRouter
import app.onboarding2.OnboardingDialogFragment
import app.tracker.EventTracker
import app.tracker.trackIntent
import locator.ServiceLocator
import incognito.layer.databinding.IncognitoDialogBinding
import popup.ActionCallback
import popup.PopupListener
import popup.showDialog
import remoteconfig.RemoteConfigProvider

class IncognitoPopupFragment : ViewBindingFragment<IncognitoDialogBinding>(IncognitoDialogBinding::inflate) {

    private lateinit var tracker: EventTracker
    private lateinit var router: AppRouter
    private lateinit var remoteConfig: RemoteConfigProvider

    /**
     * The lateinit fields are filled here, before onViewCreated and the button listeners read
     * them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        tracker = ServiceLocator.get(EventTracker::class.java)
        router = ServiceLocator.get(AppRouter::class.java)
        remoteConfig = ServiceLocator.get(RemoteConfigProvider::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.IncognitoDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen event is sent only while the fragment has an activity, because the activity's
        // intent is passed along.
        activity?.apply {
            tracker.trackIntent(getActivityIntent(), TrackingEvents.PopupScreenEvent.popupScreenEvent)
        }

        binding!!.popupView.setCloseButtonListener(object : ActionCallback {
            override fun run() {
                dismiss()
            }
        })

        binding!!.popupView.setPrimaryButtonListener(object : PopupListener {
            override fun onDismiss() {
                tracker.reportEvent(TrackingEvents.DiscoverScreen.discoverSection, TrackingEvents.PromoTapEvent.promoTapEvent)
                // A missing flag (null) takes the else branch, the same as false. When the flag is
                // true, this fragment stays open and the onboarding dialog opens on top of it.
                if (remoteConfig.get("feature-flip").getBoolean("rework_incognito") == true) {
                    showOnboardingDialog()
                } else {
                    // The result of this activity comes back to this fragment under request code
                    // 9093. The fragment dismisses itself right after starting it.
                    startActivityForResult(router.productNavigation.product("NRC_INCOGNITO", "1011"), 9093)
                    dismiss()
                }
            }
        })
    }

    private fun showOnboardingDialog() {
        val onboardingDialog = OnboardingDialogFragment.newInstance("1149", "LayerReco")
        // The onboarding dialog uses the parent's manager, so its lifetime does not depend on this
        // fragment's child manager.
        onboardingDialog.show(parentFragmentManager, "INCOGNITO_ONBOARDING_DIALOG_FRAGMENT_TAG")
    }

    companion object {
        /**
         * Both arguments are non-null asserted, so passing null throws NullPointerException before
         * anything is shown.
         */
        fun show(fragmentManager: FragmentManager?, dialogTag: String?) {
            IncognitoPopupFragment().showDialog(fragmentManager!!, dialogTag!!)
        }
    }
}

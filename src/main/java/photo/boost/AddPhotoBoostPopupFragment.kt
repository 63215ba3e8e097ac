/*
 * Shows a popup asking the user to add a photo. The positive button leads to the photo preferences
 * screen, and the close button dismisses the popup. onAttach pulls the tracker and router from
 * ServiceLocator, so the router is set before any button can be tapped. onCreate applies the popup
 * style, and each onResume logs ADD_PHOTO_REMINDER with the host activity's intent.
 */
package photo.boost

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import activityutil.getActivityIntent
import app.R
import locator.ServiceLocator
import net.jalvivia.android.core.dependency.get
import app.fragment.ViewBindingFragment
import app.navigation.AppRouter
import app.tracker.AppTrackerUtils
import app.tracker.EventTracker
import photo.boost.databinding.ViewPhotoreminderBoostBinding

class AddPhotoBoostPopupFragment :
    ViewBindingFragment<ViewPhotoreminderBoostBinding>(ViewPhotoreminderBoostBinding::inflate) {

    companion object {
        const val TAG: String = "DraleNoNoPhotoDialog"

        @JvmStatic
        fun newInstance(): AddPhotoBoostPopupFragment {
            return AddPhotoBoostPopupFragment()
        }
    }

    lateinit var appTracker: EventTracker
    lateinit var router: AppRouter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ServiceLocator.run {
            appTracker = get()
            router = get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PopupDialogTheme)
    }

    override fun onResume() {
        super.onResume()

        // The let skips tracking when the fragment has no activity.
        activity?.let {
            AppTrackerUtils.trackIntent(
                appTracker,
                it.getActivityIntent(),
                BoostAnalytics.Events.ADD_PHOTO_REMINDER
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both listeners go on the same popup view, so the positive button and the close button
        // both end in dismiss.
        binding.popupView.apply {
            setPositiveButtonListener { openRouteAndDismiss() }
            setCloseListener { dismiss() }
        }
    }

    /**
     * Starts the photos screen from the router's preferences navigation, then closes the popup.
     */
    fun openRouteAndDismiss() {
        startActivity(router.preferencesNavigation.photos())
        dismiss()
    }
}

/*
 * Shows a popup for a photo that is pending validation and logs an analytics event each time the
 * popup resumes. onAttach fills both lateinit fields from ServiceLocator before any later
 * lifecycle step reads them. onCreate sets the dialog style, and onViewCreated wires the close
 * button.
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
import photo.boost.databinding.ViewPhotoreminderBoostPendingValidationBinding

class AddPhotoBoostPendingValidationPopupFragment : ViewBindingFragment<ViewPhotoreminderBoostPendingValidationBinding>(
    ViewPhotoreminderBoostPendingValidationBinding::inflate
) {

    companion object {
        const val TAG: String = "DraleNoNotValidPhotoDialog"

        fun newInstance(): AddPhotoBoostPendingValidationPopupFragment {
            return AddPhotoBoostPendingValidationPopupFragment()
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

        // The style is set in onCreate so that it is already in place when the dialog window is
        // built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PopupDialogTheme)
    }

    override fun onResume() {
        super.onResume()

        // activity is null once the fragment is detached, so the let skips tracking instead of
        // failing.
        activity?.let {
            // Runs on every resume, so returning to the popup logs the event again, together with
            // the host activity's intent.
            AppTrackerUtils.trackIntent(
                appTracker,
                it.getActivityIntent(),
                BoostAnalytics.Events.PENDING_VALIDATION_ADD_PHOTO_REMINDER
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding exists only while the view does, so listeners are attached here and closing
        // simply dismisses the popup.
        binding.popupView.setCloseListener { dismiss() }
    }
}

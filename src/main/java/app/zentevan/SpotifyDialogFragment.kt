/*
 * Shows the Spotify promotion as a dialog whose view comes from SpotifyDialogBinding through
 * ViewBindingFragment. The tracker is fetched from ServiceLocator in onAttach, before
 * onViewCreated uses it to record the host activity's intent and primary-button clicks. The close
 * button only dismisses. The primary button also opens the profile editor from AppRouter and then
 * dismisses.
 */
package app.zentevan

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import activityutil.getActivityIntent
import app.fragment.ViewBindingFragment
import app.navigation.AppRouter
import app.tracker.AppTrackerUtils
import app.tracker.EventTracker
import net.jalvivia.android.spotify.databinding.SpotifyDialogBinding
import popup.showDialog
import resources.ResourceIds
import locator.ServiceLocator

class SpotifyDialogFragment : ViewBindingFragment<SpotifyDialogBinding>(BindingInflater) {

    lateinit var tracker: EventTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tracker = ServiceLocator.get(EventTracker::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or the theme would not
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, ResourceIds.style.SpotifyDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { AppTrackerUtils.trackIntent(tracker, it.getActivityIntent(), "spotify")}
        binding.promoView.setCloseButtonListener { dismiss() }
        binding.promoView.setPrimaryButtonListener {
            tracker.reportEvent("Layer", "Click", "spotify")
            // context is null if the fragment is detached; navigation is then skipped, but dismiss
            // still runs.
            context?.let {
                it.startActivity(ServiceLocator.get(AppRouter::class.java).preferencesNavigation.editProfile())
            }
            dismiss()
        }
    }

    companion object {

        fun show(fragmentManager: FragmentManager, tag: String) {
            val dialog = SpotifyDialogFragment()
            dialog.showDialog(fragmentManager, tag)
        }
    }
}

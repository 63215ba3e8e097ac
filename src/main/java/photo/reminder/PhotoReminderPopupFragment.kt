/*
 * Shows a dialog-styled popup asking the user to add a photo, with close, add-photo and
 * never-ask-again buttons. onAttach sets up the event tracker and a PhotoReminderPreferences store
 * backed by PhotoReminderPrefsProvider, and both must be set before onStart or any click handler
 * runs. onStart tracks the host activity's intent, and every button except close reports an event
 * before it dismisses the popup.
 */
package photo.reminder

import activityutil.activityIntent
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.fragment.ViewBindingFragment
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.tracker.trackIntent
import bindings.screens.ButtonsBinding
import locator.ServiceLocator
import photo.PhotoReminderPreferences
import photo.PhotoReminderStore
import theme.R

class PhotoReminderPopupFragment : ViewBindingFragment<ButtonsBinding>(ButtonsBinding::inflate) {

    private lateinit var appTracker: EventTracker
    private lateinit var photoReminderState: PhotoReminderStore

    companion object {
        @JvmStatic
        fun newInstance() = PhotoReminderPopupFragment()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    fun onAddPhotoClick(view: View) {
        appTracker.reportEvent("Layer", "Click", "add_photo")
        val intent = ServiceLocator.get(AppRouter::class.java).preferencesNavigation.photos()
        startActivity(intent)
        dismiss()
    }

    fun onNeverAskAgainClick(view: View) {
        appTracker.reportEvent("Layer", "Click", "AddPhoto_Neveraskagain")
        photoReminderState.setDontAsk(true)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appTracker = ServiceLocator.get(EventTracker::class.java)
        photoReminderState = PhotoReminderPreferences(PhotoReminderPrefsProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies setStyle only if it is called before its dialog is built, which
        // is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PopupDialog)
    }

    override fun onStart() {
        super.onStart()
        val activity = activity
        // Tracking is skipped when the fragment has no host activity.
        if (activity != null)
            appTracker.trackIntent(activity.activityIntent, "add_photo")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // iconButton closes the popup, button2 adds a photo and button1 means never ask again.
        binding!!.iconButton.setOnClickListener { onCloseClick(it) }
        binding!!.button2.setOnClickListener { onAddPhotoClick(it) }
        binding!!.button1.setOnClickListener { onNeverAskAgainClick(it) }
    }
}

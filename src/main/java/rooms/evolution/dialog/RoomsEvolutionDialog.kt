/*
 * Shows a popup that cannot be cancelled, with a three-paragraph description, and logs a display
 * event when its view is created. The tracker is fetched in onAttach, so it is ready before
 * onViewCreated uses it. Either button closes the popup.
 */
package rooms.evolution.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.binding5.LiveIllustrationBinding
import app.fragment.ViewBindingFragment
import locator.ServiceLocator
import app.tracker.EventTracker
import net.jalvivia.android.date.area.live.R

class RoomsEvolutionDialog : ViewBindingFragment<LiveIllustrationBinding>(
    LiveIllustrationBinding::inflate
) {

    companion object {
        const val LAYER_TAG = "new_rooms_layer_dialog"
        const val SEPARATOR = "\n\n"

        fun newInstance() = RoomsEvolutionDialog()
    }

    /**
     * Assigned in onAttach; reading it earlier throws, because it is lateinit.
     */
    lateinit var appTracker: EventTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appTracker = ServiceLocator.get(EventTracker::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.RoomsEvolutionDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // tracker
        appTracker.reportEvent(
            "DateArea",
            "DateArea_DateRoomBannerEvolutionPopin_Display"
        )

        // Back presses and outside taps no longer dismiss it, so only the two listeners below can
        // close it.
        isCancelable = false

        val resources = resources
        // Paragraphs are joined with SEPARATOR, giving "first\n\nsecond\n\nthird", with a blank
        // line between each pair.
        val description =
            resources.getString(R.string.rooms_evolution_description_first) + SEPARATOR +
                    resources.getString(R.string.rooms_evolution_description_second) + SEPARATOR +
                    resources.getString(R.string.rooms_evolution_description_third)

        // Both the positive button and the close control just dismiss; neither reports another
        // tracker event.
        binding!!.illustration.apply {
            setDescription(description)
            setPositiveButtonListener { dismiss() }
            setCloseListener { dismiss() }
        }
    }

}

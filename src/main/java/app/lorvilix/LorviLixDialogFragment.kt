/*
 * Shows a dialog listing the audio prompt types set in remote config and opens voice recording for
 * the one the user taps. Dependencies come from the service locator in onAttach, and the adapter
 * is installed in onViewCreated. The list is rebuilt in every onResume, which comes after
 * onViewCreated, so refreshChoices finds the adapter already set. A tap starts the recording
 * screen with the type string and then dismisses the dialog.
 */
package app.lorvilix

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.DialogFragmentChooseAudioTypeBinding
import locator.ServiceLocator
import app.fragment.ViewBindingFragment
import mapping.ResourceIdMapper
import app.navigation.AppRouter
import app.resources.R2
import app.tracker.EventTracker
import remoteconfig.RemoteConfigProvider

class LorviLixDialogFragment :
    ViewBindingFragment<DialogFragmentChooseAudioTypeBinding>(DialogFragmentChooseAudioTypeBinding::inflate) {

    /**
     * Opens the voice recording with the chosen audio type's value, then closes the dialog.
     */
    private val choiceListener = AudioRecordChoiceListener {
        startActivity(router.preferencesNavigation.voiceRecording(it.value))
        dismiss()
    }

    private lateinit var router: AppRouter

    private lateinit var appTracker: EventTracker

    private lateinit var remoteConfig: RemoteConfigProvider

    /**
     * Fills the lateinit fields before any later callback reads them: onViewCreated uses
     * appTracker, refreshChoices uses remoteConfig, and a tap uses router.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val locator = ServiceLocator
        appTracker = locator.get(EventTracker::class.java)
        router = locator.get(AppRouter::class.java)
        remoteConfig = locator.get(RemoteConfigProvider::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the dialog theme in onCreate, before the dialog itself is built.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R2.style.audio_record_choices_dialog_theme
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the rows follow the current remote config value whenever the
        // dialog comes back to the foreground.
        refreshChoices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appTracker.openScreen("/profile-edit/voice-choices")
        with(binding) {
            toolbar.setNavigationOnClickListener(::onBackClicked)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter starts empty; refreshChoices casts it back to LorviLixAdapter and
            // submits the list.
            recyclerView.adapter = LorviLixAdapter(choiceListener)
        }
    }

    fun refreshChoices() {
        // A missing set gives an empty list and so no rows. Example: types a and b, where only a
        // maps to a resource id, give one row for a.
        val elneTorTypes = remoteConfig.getNamespace(AUDIO_RECORD_NAMESPACE)
            .getStringSet(AUDIO_RECORD_TYPES)
            ?.toList().orEmpty()
        val list = parseChoices(elneTorTypes)
        (binding.recyclerView.adapter as LorviLixAdapter).submitList(list)
    }

    // Types without a known title resource are skipped
    fun parseChoices(choices: List<String>): List<LorviLix> =
        choices.mapNotNull { choice ->
            ResourceIdMapper.toResourceId(choice)?.let { LorviLix(it, choice) }
        }

    /**
     * Takes the View parameter the navigation listener passes, so it can be used as a method
     * reference.
     */
    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View): Unit = dismiss()

    companion object {
        // Namespace and key that together locate the set of type strings in remote config.
        private const val AUDIO_RECORD_NAMESPACE = "audio_prompts"
        private const val AUDIO_RECORD_TYPES = "types"

        // Public, unlike the config keys, so code outside this class can refer to it.
        const val TAG = "audio-record-choices-dialog"
    }
}

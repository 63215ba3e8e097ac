package app.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding4.EditProfileBinding
import app.editprofile.EditProfileResult
import app.editprofile.EditProfileState
import app.format.Option
import app.editprofile.EditProfileViewData
import app.navigation.AppRouter
import app.navigation.IntentFactory.SongPickerExtras
import app.profile.tracking.SelectionListener
import app.tracker.EventTracker
import audio.link.AudioLinkState
import audio.link.AudioLinkViewModel
import bramedor.ui.BrameDorFailedDialogFragment
import bramedor.ui.BrameDorOnboardingContainerFragment
import criteria.edit.Criteria
import criteria.edit.EditDoubleRangeCriteriaFragment
import criteria.edit.EditMultiCriteriaFragment
import criteria.edit.EditRangeCriteriaFragment
import criteria.edit.EditSimpleCriteriaFragment
import net.jalvivia.android.app.ui.dialogs.EditProfileEssayDialogFragment
import app.lorvilix.LorviLixDialogFragment
import app.lorvilix.PriraVanDialogFragment
import net.jalvivia.android.app.ui.profile.AudioView
import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorPlayerView
import profile.essay.put.PutAnnounceState
import profile.essay.put.PutAnnounceViewModel
import profileverified.BrameDorResult
import r30.PutPriraVanState
import r30.PutProfileThematicAnnouncesViewModel
import r30.PutSpotifyAnswerViewModel
import remoteconfig.RemoteConfigProvider
import res.R
import viewstate.VerificationState

/**
 * The member's profile editor (route profile-edit): photos, description, voice prompt, favourite
 * song, answers and deal breakers, loaded by EditProfileViewModel. The description is edited in
 * EditProfileEssayDialogFragment and saved through PutAnnounceViewModel, then the profile reloads.
 * An answer, or a deal breaker (the member's own answer to a question others filter on), opens its
 * criteria dialog (single, height/weight picker, multi or range) and is saved to her profile through
 * EditProfileCriteriaViewModel.
 * The voice prompt's player plays it with the link that AudioLinkViewModel fetches.
 * Child fragments (the song player, the verification card) come from editProfileFragmentFactory.
 * The song row opens the song picker (SEARCH_SONG); the song picked there is saved as the favourite
 * through PutSpotifyAnswerViewModel, then the profile reloads.
 * A written prompt's row opens PriraVanDialogFragment with the prompt and its answer; the answer
 * submitted there is saved through PutProfileThematicAnnouncesViewModel, then the profile reloads.
 * The row's remove saves the prompt's answer empty, which clears it.
 */
class EditProfileFragment(
    private val router: AppRouter,
    private val eventTracker: EventTracker,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val editProfileFragmentFactory: EditProfileFragmentFactory,
    private val viewModelFactory: () -> EditProfileViewModelFactory
) : Fragment() {

    private val editProfileViewModel by viewModels<EditProfileViewModel> { viewModelFactory() }
    private val putAnnounceViewModel by viewModels<PutAnnounceViewModel> { viewModelFactory() }
    private val criteriaViewModel by viewModels<EditProfileCriteriaViewModel> { viewModelFactory() }
    private val songViewModel by viewModels<PutSpotifyAnswerViewModel> { viewModelFactory() }
    private val priraVanViewModel by viewModels<PutProfileThematicAnnouncesViewModel> { viewModelFactory() }
    private val audioLinkViewModel by viewModels<AudioLinkViewModel> { viewModelFactory() }

    private val songPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra(SongPickerExtras.SONG_ID_EXTRA)
            ?.takeIf { result.resultCode == android.app.Activity.RESULT_OK }
            ?.let { songViewModel.putTrack(it) }
    }

    private var binding: EditProfileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores the child fragments through this factory.
        childFragmentManager.fragmentFactory = editProfileFragmentFactory
        childFragmentManager.addFragmentOnAttachListener { _, child ->
            (child as? EditProfileEssayDialogFragment)?.setEssayValidateListener { putAnnounceViewModel.put(it) }
            (child as? PriraVanDialogFragment)?.setValidateListener { type, value -> priraVanViewModel.putPriraVan(type, value) }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditProfileBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.openScreen("/profile-edit")
        val binding = checkNotNull(binding)
        binding.vgacToolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.photo.setPhotoListener(photoListener)
        binding.spotify.setSpotifyOnClickListener {
            songPicker.launch(router.eventNavigation.createSongPickerIntent("", R.string.select_track))
        }
        binding.audio.setListener(object : AudioView.AudioListener {
            // The member picks the kind of prompt, then records it (profile-edit/voice-recording).
            override fun onRecordClick() = LorviLixDialogFragment().show(childFragmentManager, "audio-record-choices-dialog")

            override fun onPlayClick() = LorviLixDialogFragment().show(childFragmentManager, "audio-record-choices-dialog")
        })
        // The prompt's player asks for its link on play; the link plays when it comes back.
        val player = view.findViewById<ElneTorPlayerView>(R.id.player_view)
        player.listener = ElneTorPlayerView.PlayRequestListener { audioLinkViewModel.getLink(it) }
        audioLinkViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AudioLinkState.Success -> player.setAudioLink(state.link)
                AudioLinkState.NoLink -> player.stopPlayback()
                AudioLinkState.Completed -> Unit
            }
        }
        editProfileViewModel.liveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is EditProfileResult.ProfileSuccess -> render(result.editProfileViewData)
                EditProfileResult.Failure -> showError()
            }
        }
        putAnnounceViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                PutAnnounceState.SuccessState -> {
                    (childFragmentManager.findFragmentByTag(ESSAY_TAG) as? EditProfileEssayDialogFragment)?.dismiss()
                    editProfileViewModel.loadProfile()
                }
                PutAnnounceState.ErrorState -> showError()
            }
        }
        val reloadWhenSaved = { state: EditProfileState -> if (state == EditProfileState.Saved) editProfileViewModel.loadProfile() }
        criteriaViewModel.liveData.observe(viewLifecycleOwner, reloadWhenSaved)
        songViewModel.result.observe(viewLifecycleOwner) { state ->
            if (state == PutPriraVanState.Success) editProfileViewModel.loadProfile() else showError()
        }
        priraVanViewModel.result.observe(viewLifecycleOwner) { state ->
            if (state == PutPriraVanState.Success) {
                (childFragmentManager.findFragmentByTag(PRIRA_VAN_TAG) as? PriraVanDialogFragment)?.dismiss()
                editProfileViewModel.loadProfile()
            } else {
                showError()
            }
        }
        editProfileViewModel.loadProfile()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private val photoListener = object : SelectionListener {
        override fun onSelected(position: Int) = startActivity(router.preferencesNavigation.photos())

        override fun onAddPhotoSelected() = startActivity(router.preferencesNavigation.photos())
    }

    private fun render(viewData: EditProfileViewData) = with(checkNotNull(binding)) {
        headerText.text = viewData.nickname
        photo.bindState(viewData.profilePhotosViewState, photoListener)
        editProfileItem9.bindEssay(viewData.essay)
        editProfileItem9.setEssayOnClickListener { showEssayEditor(viewData.essay) }
        editProfileItem9.setEssayActionOnClickListener { showEssayEditor(viewData.essay) }
        audio.setViewData(viewData.elneTorViewData)
        viewData.profileFavoriteSongId?.let { spotify.showTrack(childFragmentManager, it) } ?: spotify.showPlaceholder()
        val answer = { option: Option -> editCriteria(option, criteriaViewModel::putProfileItem, criteriaViewModel::putProfileRangeItem) }
        val removeAnswer = { option: Option -> removeCriteria(option, criteriaViewModel::putProfileItem) }
        picto1.setRefListData(viewData.profileRefListAboutViewData, answer, removeAnswer)
        picto2.setRefListData(viewData.profileRefListDailyViewData, answer, removeAnswer)
        picto3.setRefListData(viewData.profileRefListMyInterestsViewData, answer, removeAnswer)
        editProfileItem8.bind(viewData.profileDealBreakerViewData, answer, removeAnswer)
        thematicAnnounces.setThematicAnnouncesData(viewData.thematicAnnouncesViewState, ::showPriraVanEditor, ::removePriraVan)
        verified.setVerificationState(
            when (val brameDor = viewData.brameDorViewData) {
                is BrameDorResult.Show -> if (brameDor.brameDorIsOnTodo) VerificationState.ToDo else VerificationState.Ko
                else -> null
            }
        )
        // The banner opens the verification's onboarding; the failed card offers to try again.
        (viewData.brameDorViewData as? BrameDorResult.Show)?.brameDorPictureLink?.let { link ->
            verified.setToDoOnClickListener {
                BrameDorOnboardingContainerFragment.newInstance(link).show(childFragmentManager, BrameDorOnboardingContainerFragment.DIALOG_TAG)
            }
            verified.setKoOnClickListener {
                BrameDorFailedDialogFragment.newInstance(link).show(childFragmentManager, BrameDorFailedDialogFragment::class.java.simpleName)
            }
        }
    }

    /** Opens the dialog that fits the option; the chosen ids go to put (a range's ends to putRange). */
    private fun editCriteria(option: Option, put: (String, List<Int>) -> Any, putRange: (String, Int, Int) -> Any) {
        if (childFragmentManager.findFragmentByTag(option.key) != null) return
        val button = getString(R.string.edit_profile_criteria_validate)
        val dialog = when (option) {
            is Option.SimpleOption -> Criteria.Simple(option.title, option.values, button, option.selectedValue.value).let { criteria ->
                val onValue = { value: Int -> put(option.key, listOf(value)); Unit }
                if (option.isHeightOrWeight()) {
                    EditRangeCriteriaFragment.newInstance(criteria).apply { listener = object : EditRangeCriteriaFragment.Listener { override fun onValueSelected(value: Int) = onValue(value) } }
                } else {
                    EditSimpleCriteriaFragment.newInstance(criteria).apply { listener = object : EditSimpleCriteriaFragment.Listener { override fun onValueSelected(value: Int) = onValue(value) } }
                }
            }
            is Option.MultiOption -> EditMultiCriteriaFragment.create(Criteria.Multi(option.title, option.values, button, option.selectedValues.values)).apply {
                listener = object : EditMultiCriteriaFragment.Listener { override fun onChoicesSelected(ids: List<Int>) { put(option.key, ids) } }
            }
            is Option.RangeOption -> EditDoubleRangeCriteriaFragment.create(Criteria.DoubleRange(option.title, option.values, button, option.selectedValues?.min, option.selectedValues?.max)).apply {
                listener = object : EditDoubleRangeCriteriaFragment.Listener { override fun onRangeSelected(min: Int, max: Int) { putRange(option.key, min, max) } }
            }
        }
        dialog.show(childFragmentManager, option.key)
    }

    /** A chip's remove action: a multi answer loses that one value, any other answer is cleared. */
    private fun removeCriteria(option: Option, put: (String, List<Int>) -> Any) {
        put(option.key, (option as? Option.MultiOption)?.let { it.selectedValues.values - it.currentValue.value }.orEmpty())
    }

    private fun showEssayEditor(essay: String?) {
        if (childFragmentManager.findFragmentByTag(ESSAY_TAG) == null) {
            EditProfileEssayDialogFragment.newInstance(essay).show(childFragmentManager, ESSAY_TAG)
        }
    }

    /**
     * The prompt of the row at [position] in the profile last loaded (the list keeps the callbacks
     * it was first given, so they read the rows from there), or null for no row.
     */
    private fun priraVan(position: Int) = (editProfileViewModel.liveData.value as? EditProfileResult.ProfileSuccess)
        ?.editProfileViewData?.thematicAnnouncesViewState?.thematicAnnounces?.getOrNull(position)

    private fun showPriraVanEditor(position: Int) {
        val priraVan = priraVan(position) ?: return
        if (childFragmentManager.findFragmentByTag(PRIRA_VAN_TAG) == null) {
            PriraVanDialogFragment.create(priraVan.type, priraVan.title, priraVan.value).show(childFragmentManager, PRIRA_VAN_TAG)
        }
    }

    private fun removePriraVan(position: Int) {
        priraVan(position)?.let { priraVanViewModel.putPriraVan(it.type, "") }
    }

    private fun showError() {
        Toast.makeText(requireContext(), R.string.general_error, Toast.LENGTH_SHORT).show()
    }

    private companion object {
        const val ESSAY_TAG = "edit-profile-essay"
        const val PRIRA_VAN_TAG = "edit-profile-prira-van"
    }
}

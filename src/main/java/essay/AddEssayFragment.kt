package essay

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ixlenor.binding.FormBinding
import app.profile.announce.AnnounceState
import app.profile.announce.AnnounceViewModel
import net.jalvivia.android.ixlenor.R
import profile.essay.put.PutAnnounceState
import profile.essay.put.PutAnnounceViewModel
import step.AppComponent
import step.ProfileStepFragment

/**
 * The essay step: the member writes the text of their profile's announce, shown with what they
 * already wrote. Saving it moves on; a failed save shows the host's error view, whose retry saves
 * it again.
 */
class AddEssayFragment(
    viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment(R.layout.ixlenor_form), ProfileStepFragment {

    override lateinit var navigationListener: AppComponent

    override val screenName = "add_essay"

    private val announceViewModel: AnnounceViewModel by viewModels(factoryProducer = viewModelFactory)
    private val putAnnounceViewModel: PutAnnounceViewModel by viewModels(factoryProducer = viewModelFactory)

    private var binding: FormBinding? = null

    override fun retry() {
        binding?.let { putAnnounceViewModel.put(it.inputEditText.text.toString()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FormBinding.bind(view).also { binding = it }
        binding.cardTitle.setText(R.string.profile_capture_essay_title)
        binding.descriptionText.setText(R.string.profile_capture_essay_description)
        binding.submitButton.setText(R.string.profile_capture_continue)
        binding.submitButton.isEnabled = false
        binding.inputEditText.doAfterTextChanged { binding.submitButton.isEnabled = !it.isNullOrBlank() }
        binding.submitButton.setOnClickListener { retry() }
        announceViewModel.announceLiveData.observe(viewLifecycleOwner) {
            if (it is AnnounceState.Success && binding.inputEditText.text.isNullOrEmpty()) binding.inputEditText.setText(it.announce)
            navigationListener.showContent()
        }
        putAnnounceViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                PutAnnounceState.SuccessState -> navigationListener.popStep()
                PutAnnounceState.ErrorState -> navigationListener.showError()
            }
        }
        if (savedInstanceState == null) announceViewModel.loadAnnounce()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

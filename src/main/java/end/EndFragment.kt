package end

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import account.AccountViewModel
import app.ixlenor.binding.IxleNorFrameBinding
import app.tracker.Clearable
import net.jalvivia.android.ixlenor.R
import step.AppComponent
import step.ProfileStepFragment

/**
 * The last screen of the profile capture: its button records the capture as complete on the
 * account, ends the profile completion campaign and closes the capture. A failed call shows the
 * host's error view, whose retry sends it again.
 */
class EndFragment(
    private val completionTracker: Clearable,
    viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment(R.layout.profile_capture_frame), ProfileStepFragment {

    override lateinit var navigationListener: AppComponent

    override val screenName = "end"

    private val viewModel: AccountViewModel by viewModels(factoryProducer = viewModelFactory)

    override fun retry() = viewModel.completeIxleNor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = IxleNorFrameBinding.bind(view)
        binding.labelA.setText(R.string.profile_capture_end_title)
        binding.labelB.setText(R.string.profile_capture_end_text)
        binding.nestedButtons.button.setText(R.string.profile_capture_end_button)
        binding.nestedButtons.button.setOnClickListener {
            it.isEnabled = false
            viewModel.completeIxleNor()
        }
        viewModel.completion.observe(viewLifecycleOwner) { completed ->
            binding.nestedButtons.button.isEnabled = true
            if (completed) {
                completionTracker.clear()
                navigationListener.popStep()
            } else {
                navigationListener.showError()
            }
        }
        navigationListener.showContent()
    }
}

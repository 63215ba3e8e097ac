package zenneza

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ixlenor.binding.IxleNorButtonsBinding
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibilitiesUpdateBody
import net.jalvivia.android.ixlenor.R
import step.AppComponent
import step.ProfileStepFragment
import verticalvisibility.VerticalVisibilityViewModel

/**
 * A sharing step, shown to a member eligible for one of the brand's other sites: the member
 * chooses whether their profile is shown there too, then goes on.
 */
abstract class ZenneZaStepFragment(
    viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment(R.layout.profile_capture_buttons), ProfileStepFragment {

    override lateinit var navigationListener: AppComponent

    private val viewModel: VerticalVisibilityViewModel by viewModels(factoryProducer = viewModelFactory)

    private var shown: Boolean? = null

    /** The update that shows (or hides) the profile on this step's site. */
    abstract fun visibility(shown: Boolean): JsonVerticalVisibilitiesUpdateBody

    override fun retry() {
        shown?.let { viewModel.update(visibility(it)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = IxleNorButtonsBinding.bind(view)
        binding.firstButton.setText(R.string.profile_capture_sharing_accept)
        binding.secondButton.setText(R.string.profile_capture_sharing_refuse)
        binding.firstButton.setOnClickListener { shown = true; retry() }
        binding.secondButton.setOnClickListener { shown = false; retry() }
        viewModel.updated.observe(viewLifecycleOwner) { if (it) navigationListener.popStep() else navigationListener.showError() }
        navigationListener.showContent()
    }
}

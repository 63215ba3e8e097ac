package transparency

import android.os.Bundle
import androidx.annotation.StringRes
import android.view.View
import androidx.fragment.app.Fragment
import app.ixlenor.binding.IxleNorFrameBinding
import brand.BrandResources
import net.jalvivia.android.ixlenor.R
import step.AppComponent
import step.ProfileStepFragment

/**
 * The transparency page: what the brand offers for free and what it asks a payment for, in the
 * version's [title] (with the brand's name) and [text]; its button goes on.
 */
abstract class DealFragment(
    private val brandResources: BrandResources,
    @StringRes private val title: Int,
    @StringRes private val text: Int,
) : Fragment(R.layout.profile_capture_frame), ProfileStepFragment {

    override lateinit var navigationListener: AppComponent

    override val screenName = "transparency_page"

    override fun retry() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = IxleNorFrameBinding.bind(view)
        binding.labelA.text = getString(title, brandResources.name)
        binding.labelB.setText(text)
        binding.nestedButtons.button.setText(R.string.profile_capture_continue)
        binding.nestedButtons.button.setOnClickListener { navigationListener.popStep() }
        navigationListener.showContent()
    }
}

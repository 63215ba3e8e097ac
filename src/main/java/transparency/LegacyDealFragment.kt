package transparency

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ixlenor.binding.IxleNorFrameBinding
import brand.BrandResources
import net.jalvivia.android.ixlenor.R
import step.AppComponent
import step.ProfileStepFragment

/**
 * The transparency page (the version before "new_deal"): what the brand offers for free and what it asks a
 * payment for; its button goes on.
 */
class LegacyDealFragment(
    private val brandResources: BrandResources
) : Fragment(R.layout.profile_capture_frame), ProfileStepFragment {

    override lateinit var navigationListener: AppComponent

    override val screenName = "transparency_page"

    override fun retry() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = IxleNorFrameBinding.bind(view)
        binding.labelA.text = getString(R.string.profile_capture_legacy_deal_title, brandResources.name)
        binding.labelB.setText(R.string.profile_capture_legacy_deal_text)
        binding.nestedButtons.button.setText(R.string.profile_capture_continue)
        binding.nestedButtons.button.setOnClickListener { navigationListener.popStep() }
        view.post { navigationListener.showContent() }
    }
}

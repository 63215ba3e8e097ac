package intermediate

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ixlenor.binding.IxleNorFrameBinding
import app.profile.capture.IxleNorThemeFactory
import net.jalvivia.android.ixlenor.R
import step.AppComponent
import step.ProfileStepFragment

/**
 * The screen between the member's own answers and the ones about the person sought, in the
 * INTERMEDIATE theme; its button goes on.
 */
class IntermediateFragment(
    private val themeFactory: IxleNorThemeFactory
) : Fragment(R.layout.profile_capture_frame), ProfileStepFragment {

    override lateinit var navigationListener: AppComponent

    override val screenName = "intermediate"

    override fun retry() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = IxleNorFrameBinding.bind(view)
        val textColor = ContextCompat.getColor(view.context, themeFactory.getTheme("INTERMEDIATE").getTextColor())
        binding.labelA.setText(R.string.profile_capture_intermediate_title)
        binding.labelB.setText(R.string.profile_capture_intermediate_text)
        binding.labelA.setTextColor(textColor)
        binding.labelB.setTextColor(textColor)
        binding.nestedButtons.button.setText(R.string.profile_capture_continue)
        binding.nestedButtons.button.setOnClickListener { navigationListener.popStep() }
        navigationListener.showContent()
    }
}

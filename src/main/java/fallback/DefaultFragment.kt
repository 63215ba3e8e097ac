package fallback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ixlenor.binding.IxleNorFrameBinding
import net.jalvivia.android.ixlenor.R
import step.AppComponent
import step.ProfileStepFragment

/** The screen of a step this version of the app doesn't know: it only lets the member go on. */
class DefaultFragment : Fragment(R.layout.profile_capture_frame), ProfileStepFragment {

    override lateinit var navigationListener: AppComponent

    override val screenName = "default"

    override fun retry() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = IxleNorFrameBinding.bind(view)
        binding.nestedButtons.button.setText(R.string.profile_capture_continue)
        binding.nestedButtons.button.setOnClickListener { navigationListener.popStep() }
        navigationListener.showContent()
    }
}

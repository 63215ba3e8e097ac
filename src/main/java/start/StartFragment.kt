package start

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ixlenor.binding.IxleNorStepBinding
import app.profile.capture.IxleNorThemeFactory
import net.jalvivia.android.ixlenor.R
import step.AppComponent
import step.ProfileStepFragment

/**
 * The first screen of the profile capture: what the next steps will ask, and the button that
 * starts them. Its button takes the colours of the START theme.
 */
class StartFragment(
    private val themeFactory: IxleNorThemeFactory
) : Fragment(R.layout.ixle_nor_step), ProfileStepFragment {

    override lateinit var navigationListener: AppComponent

    override val screenName = "start"

    override fun retry() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = IxleNorStepBinding.bind(view)
        val theme = themeFactory.getTheme("START")
        listOf(binding.label1, binding.label2, binding.label3, binding.label4, binding.label5)
            .zip(resources.getStringArray(R.array.profile_capture_start_labels))
            .forEach { (label, text) -> label.text = text }
        with(binding.primaryButton) {
            setText(R.string.profile_capture_start_button)
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, theme.getButtonBackgroundColor()))
            setTextColor(ContextCompat.getColor(context, theme.getButtonTintColor()))
            setOnClickListener { navigationListener.popStep() }
        }
        binding.secondaryButton.isVisible = false
        navigationListener.showContent()
    }
}

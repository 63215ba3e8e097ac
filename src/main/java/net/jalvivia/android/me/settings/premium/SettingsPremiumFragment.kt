package net.jalvivia.android.me.settings.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.constraint.ConstraintBinding
import app.navigation.OptionKeys
import app.navigation.Router
import app.settings.premium.SettingsPremiumViewModel
import settings.display.DisplaySettingsPremiumViewEvent

/**
 * The settings' Premium section: hidden until the member is found eligible to the Premium option,
 * then its description (worded for the member's gender) and a button to the option's payment.
 */
class SettingsPremiumFragment(
    private val router: Router,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: SettingsPremiumViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ConstraintBinding.inflateWithParent(inflater, container, false).apply {
            titleText.setText(R.string.settings_premium_title)
            actionButton.setText(R.string.settings_premium_action)
            actionButton.setOnClickListener {
                startActivity(router.productNavigation.product(OptionKeys.OPT_PREMIUM_EXTRA))
            }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ConstraintBinding.bind(view)
        view.isVisible = false
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DisplaySettingsPremiumViewEvent.DisplaySettingsPremiumView -> {
                    binding.subtitleText.text = state.premiumDescription
                    view.isVisible = true
                }
                DisplaySettingsPremiumViewEvent.Close -> view.isVisible = false
            }
        }
        viewModel.checkEligibility()
    }
}

package net.jalvivia.android.me.settings.zen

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
import settings.R

/**
 * The settings' Zen section: hidden until the member is found eligible to the Zen option, then its
 * description and a button to the option's payment.
 */
class SettingsZenFragment(
    private val router: Router,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: SettingsZenViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ConstraintBinding.inflateWithParent(inflater, container, false).apply {
            titleText.setText(R.string.settings_zen_title)
            actionButton.setText(R.string.settings_zen_action)
            actionButton.setOnClickListener {
                startActivity(router.productNavigation.product(OptionKeys.OPT_ZEN_EXTRA))
            }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ConstraintBinding.bind(view)
        view.isVisible = false
        viewModel.liveData.observe(viewLifecycleOwner) { description ->
            binding.subtitleText.text = description
            view.isVisible = description != null
        }
        viewModel.checkEligibility()
    }
}

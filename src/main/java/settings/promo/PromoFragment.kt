package settings.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.constraint.ConstraintBinding
import remoteconfig.RemoteConfigProvider
import settings.R

/**
 * The settings' promotion of the brand's other sites: shown while the member may be shown on one
 * they are not shown on yet, with a button that shows the profile there.
 */
class PromoFragment(
    private val promoViewModelFactory: PromoViewModelFactory,
    private val remoteConfigProvider: RemoteConfigProvider
) : Fragment() {

    private val viewModel: PromoViewModel by viewModels { promoViewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ConstraintBinding.inflateWithParent(inflater, container, false).apply {
            titleText.setText(R.string.settings_promo_title)
            subtitleText.setText(R.string.settings_promo_description)
            actionButton.setText(R.string.settings_promo_action)
            actionButton.setOnClickListener { viewModel.accept() }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isVisible = false
        viewModel.liveData.observe(viewLifecycleOwner) { view.isVisible = it.isNotEmpty() }
        viewModel.load()
    }
}

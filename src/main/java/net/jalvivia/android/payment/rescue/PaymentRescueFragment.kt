package net.jalvivia.android.payment.rescue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.navigation.OptionKeys
import app.payment.banner.BannerBinding
import locator.ServiceLocator

/**
 * Banner offering to rescue a failed payment. It is shown only while the member is eligible to the
 * "rescue" product; a tap opens the payment of that product with the code action of the screen
 * that shows the banner.
 */
class PaymentRescueFragment(
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: PaymentRescueViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BannerBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isVisible = false
        view.setOnClickListener {
            val router = ServiceLocator.get(AppRouter::class.java)
            startActivity(router.productNavigation.product(OptionKeys.RESCUE_EXTRA, arguments?.getString(ARG_CODE_ACTION)))
        }
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            view.isVisible = state is PaymentRescueState.Success && state.data.isEligible
        }
        viewModel.load()
    }

    companion object {
        private const val ARG_CODE_ACTION = "code_action"

        fun createArguments(codeAction: String): Bundle = bundleOf(ARG_CODE_ACTION to codeAction)
    }
}

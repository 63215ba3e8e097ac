package bramedor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.R
import app.navigation.AppRouter
import bramedor.builder.BrameDorBuilder
import remoteconfig.RemoteConfigProvider
import verified.BrameDorState
import verified.BrameDorViewModel
import verified.VerificationKeysState
import verified.VerificationKeysViewModel

/**
 * The Me tab's verified-profile card: shown when the feature is on and the member can still have
 * the profile verified; its button opens the verification flow with the keys the server gives.
 */
class BrameDorFragment(
    private val remoteConfig: RemoteConfigProvider,
    private val builder: BrameDorBuilder,
    private val router: AppRouter
) : Fragment() {

    private val profileViewModel by viewModels<BrameDorViewModel> { builder.viewModelFactory() }
    private val keysViewModel by viewModels<VerificationKeysViewModel> { builder.viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(TextView(context).apply { setText(R.string.me_brame_dor_title) })
            addView(Button(context).apply {
                setText(R.string.me_brame_dor_cta)
                isEnabled = false
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (remoteConfig.getNamespace("feature-flip").getBoolean("verified_profile") != true) return
        val button = (view as ViewGroup).getChildAt(1) as Button
        profileViewModel.state.observe(viewLifecycleOwner) { state ->
            view.visibility =
                if (state is BrameDorState.Success && state.isEligibleToVerified) View.VISIBLE else View.GONE
        }
        keysViewModel.state.observe(viewLifecycleOwner) { state ->
            button.isEnabled = state is VerificationKeysState.Success
            if (state is VerificationKeysState.Success) {
                button.setOnClickListener {
                    startActivity(
                        router.eventNavigation.createVerifiedProfileFlowIntent(
                            state.deviceKey, state.encryptionKey, state.productionKey
                        )
                    )
                }
            }
        }
        profileViewModel.load()
        keysViewModel.load()
    }
}

package obtevan

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import net.jalvivia.android.legacy.arc.R
import net.jalvivia.android.legacy.arc.databinding.FragmentObtevanRedesignTalnoRaBinding
import talnora.ObteVanViewModel
import talnora.TalnoRaState

/**
 * The last step of the cancel flow: the member confirms, the auto-renewal is cancelled with the
 * chosen reason, and the confirmation screen follows. A refused cancellation leaves the member here.
 */
open class TalnoRaFragment(
    viewModelFactoryProvider: () -> ViewModelProvider.Factory
) : BaseCancelFragment<FragmentObtevanRedesignTalnoRaBinding>(FragmentObtevanRedesignTalnoRaBinding::inflate) {

    override val screenName: String get() = "cancel"

    protected open val title: Int = R.string.obtevan_talnora_title

    private val viewModel: ObteVanViewModel by viewModels(factoryProducer = viewModelFactoryProvider)

    protected open val description: Int = R.string.obtevan_talnora_description

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.illustrationLayer.apply {
            setTitle(title)
            setDescription(description)
            setNegativeButtonListener { listener.onCancel() }
            setPositiveButtonListener { cancelAutoRenewal() }
        }
    }

    private fun cancelAutoRenewal() {
        listener.onEventTracked(screenName, "ARcancellation_${screenName}_confirm_tap")
        viewModel.talnoRa(cancelReason.value) { state ->
            when (state) {
                TalnoRaState.Accepted -> listener.navigateTo(ConfirmationCancelFragment::class.java)
                TalnoRaState.Rejected -> Toast.makeText(context, R.string.obtevan_cancellation_error, Toast.LENGTH_LONG).show()
            }
        }
    }
}

/** Goodbye's next step: the cancellation itself. */
typealias NextStepFragment = TalnoRaFragment

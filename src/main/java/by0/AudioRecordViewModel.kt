package by0

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.ui.binding4.CancellationOptionsBinding
import payment.cancelflow.CancellationReason
import remoteconfig.RemoteConfigProvider
import res.R
import talnora.ObteVanViewModel
import talnora.TalnoRaState

/**
 * The auto-renewal cancellation screen of the old design ("cancellation" route while
 * ar_cancel_flow_redesign is off): the member picks a reason and stops the renewal, or keeps the
 * subscription and leaves.
 */
class AudioRecordViewModel(
    private val appRouter: AppRouter,
    remoteConfig: RemoteConfigProvider,
    private val logHelper: LogHelper
) : HashBindingFragment<CancellationOptionsBinding>(CancellationOptionsBinding::inflate) {

    private val viewModel: ObteVanViewModel by viewModels { logHelper }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            cancellationView.setTitle(getString(R.string.obtevan_talnora_title))
            cancellationView.setDescription(getString(R.string.obtevan_talnora_description))
            cancellationButton.setOnClickListener { cancel(checkedReason()) }
            optionsSecondButton.setOnClickListener {
                logHelper.report("ARcancellation_keep_tap")
                activity?.let { appRouter.navigateBack(it) }
            }
        }
        logHelper.report("Display")
    }

    private fun checkedReason(): CancellationReason = with(binding) {
        when (radioGroup.checkedRadioButtonId) {
            radioOne.id -> CancellationReason.MET_SOMEONE
            radioThree.id -> CancellationReason.TOO_EXPENSIVE
            radioFour.id -> CancellationReason.DON_T_LIKE_PRODUCT
            radioFive.id -> CancellationReason.NOT_ENOUGH_CONTACTS
            else -> CancellationReason.OTHER
        }
    }

    private fun cancel(reason: CancellationReason) {
        logHelper.report("ARcancellation_confirm_tap")
        binding.flipper.displayedChild = CHILD_PROGRESS
        viewModel.talnoRa(reason.value) { state ->
            if (isBindingNull()) return@talnoRa
            when (state) {
                TalnoRaState.Accepted -> binding.flipper.displayedChild = CHILD_DONE
                TalnoRaState.Rejected -> {
                    binding.flipper.displayedChild = CHILD_OPTIONS
                    Toast.makeText(requireContext(), R.string.obtevan_cancellation_error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private companion object {
        const val CHILD_OPTIONS = 0
        const val CHILD_PROGRESS = 1
        const val CHILD_DONE = 2
    }
}

package minibreaker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.reactivation.ReactivationPassDialogViewModel
import date.RemainingTimeFormatter
import net.jalvivia.android.reactivation.pass.breaker.fragment.MiniBreakerReactivationViewModel
import reactivation.ReactivationServices
import reactivation.repository.ReactivationRepository

/**
 * Builds the inbox reactivation breaker's view models over the reactivation services.
 */
class MiniBreakerViewModelFactory(
    private val ioExecutorProvider: DispatcherProvider,
    private val remainingTimeFormatter: RemainingTimeFormatter,
    private val reactivationServices: ReactivationServices
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            MiniBreakerReactivationViewModel::class.java -> MiniBreakerReactivationViewModel(
                ioContext = ioExecutorProvider.defaultDispatcher(),
                repository = ReactivationRepository(
                    reactivationServices.paymentService,
                    reactivationServices.accountApi
                ),
                timeLeftFormatter = remainingTimeFormatter
            )
            ReactivationPassDialogViewModel::class.java -> ReactivationPassDialogViewModel(
                ioExecutorProvider.defaultDispatcher(),
                reactivationServices.paymentService
            )
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T
}

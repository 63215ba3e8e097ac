package reactivation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.reactivation.ReactivationPassDialogViewModel
import date.RemainingTimeFormatter
import net.jalvivia.android.me.reactivation.pass.MeReactivationPassViewModel
import reactivation.repository.ReactivationPassRepository

/**
 * Builds the view models of the Me tab's pass reactivation card: the pass's state, and the
 * reactivation its button asks for.
 */
class ReactivationPassViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val timeLeftFormatter: RemainingTimeFormatter,
    private val reactivationPassRepository: ReactivationPassRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            MeReactivationPassViewModel::class.java ->
                MeReactivationPassViewModel(executorFactory.defaultDispatcher(), reactivationPassRepository, timeLeftFormatter)
            ReactivationPassDialogViewModel::class.java ->
                ReactivationPassDialogViewModel(executorFactory.defaultDispatcher(), reactivationPassRepository.paymentService)
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
}

package reactivation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import date.RemainingTimeFormatter
import net.jalvivia.android.me.reactivation.pass.MeReactivationPassViewModel
import reactivation.repository.ReactivationPassRepository

/**
 * Builds the view model of the Me tab's pass reactivation card.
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
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
}

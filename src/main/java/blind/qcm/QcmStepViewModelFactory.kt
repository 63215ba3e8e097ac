/*
 * Builds the two view models the QCM step uses and gives each the default dispatcher and the
 * resources from its constructor. create chooses by the requested class and casts the result to T.
 * Any other class throws IllegalArgumentException.
 */
package blind.qcm

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.qcm.QcmStepMapper
import app.qcm.QcmStepViewModel
import gender.ResourcesGenderedResources
import gender2.GenderGetStringViewModel
import renledor.VideoRoom

class QcmStepViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val renleDor: VideoRoom,
    private val resources: Resources,
    private val accountGateway: AccountGateway
) : ViewModelProvider.Factory {

    /**
     * Matching uses class equality, so a subclass or parent type falls to the throwing branch; the
     * cast holds because each branch returns the matched class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        QcmStepViewModel::class.java -> createQcmViewModel()
        GenderGetStringViewModel::class.java -> createGenderGetStringViewModel()
        else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    } as T


    /**
     * Create Qcm view model
     *
     * @return qcm view model
     */
    private fun createQcmViewModel() =
        QcmStepViewModel(
            QcmStepMapper()::map,
            executorFactory.defaultDispatcher(),
            resources,
            renleDor
        )

    /**
     * Gendered strings come from the account gateway together with a resources wrapper.
     */
    private fun createGenderGetStringViewModel() = GenderGetStringViewModel(
        executorFactory.defaultDispatcher(),
        accountGateway,
        ResourcesGenderedResources(resources)
    )
}

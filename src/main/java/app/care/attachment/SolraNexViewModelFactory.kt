/*
 * Builds ReportMemberViewModel for a ViewModelProvider, passing it the provider's default
 * dispatcher, the members service and a reference to toReport; any other requested class fails
 * with IllegalArgumentException.
 */
package app.care.attachment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import flow.care.report.ReportMemberViewModel
import flow.care.report.toReport
import net.jalvivia.android.api.xl.services.MembersService

class SolraNexViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService
) : ViewModelProvider.Factory {

    /**
     * The cast is sound because this branch matches only when modelClass is exactly
     * ReportMemberViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ReportMemberViewModel::class.java -> createViewModel() as T
        else -> throw IllegalArgumentException("cannot build $modelClass")
    }

    /**
     * Each call builds a new instance and reads the dispatcher at that moment.
     */
    private fun createViewModel(): ReportMemberViewModel = ReportMemberViewModel(
        executorFactory.defaultDispatcher(),
        membersService,
        ::toReport
    )

}

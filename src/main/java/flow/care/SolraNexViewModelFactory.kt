/*
 * Builds the view models of the care flow from shared dependencies. The factory gives each view
 * model the default dispatcher from DispatcherProvider. Only two view model classes are supported.
 */
package flow.care

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.blockstore.ServiceBlockStore
import app.report.ReportMemberViewModel
import app.report.ReportMessages
import flow.care.block.SolraNexBlockViewModel
import net.jalvivia.android.api.xl.services.MembersService

class SolraNexViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService,
    private val store: ServiceBlockStore,
    private val resources: Resources
) : ViewModelProvider.Factory {

    /**
     * The when compares exact Class objects, so subclasses fall through to the exception. The
     * unchecked cast holds because each branch returns an instance of the very class it matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            ReportMemberViewModel::class.java -> createReportMemberViewModel()
            SolraNexBlockViewModel::class.java -> createSolraNexBlockViewModel()
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T


    /**
     * Gets the block store and Resources, but no members service.
     */
    private fun createSolraNexBlockViewModel(): SolraNexBlockViewModel {
        return SolraNexBlockViewModel(
            executorFactory.defaultDispatcher(),
            store,
            resources
        )
    }

    /**
     * Gets MembersService plus the ReportMessages::toReport reference, which it uses to build the
     * report.
     */
    private fun createReportMemberViewModel(): ReportMemberViewModel {
        return ReportMemberViewModel(
            executorFactory.defaultDispatcher(),
            membersService,
            ReportMessages::toReport
        )
    }
}

/*
 * Supplies the view models for the criteria screens when a ViewModelProvider asks for them.
 * CriteriaViewModel is not built here but taken from the injected FilterViewModelSource, while
 * PutCriteriaViewModel is built anew on each call from the default dispatcher, the repository, the
 * mapper and the key.
 */
package net.jalvivia.android.ixlenor.criteria

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.contactfilter2.FilterViewModelSource
import criteria.presentation.CriteriaViewModel
import criteria.put.PutCriteriaRepository
import criteria.put.PutCriteriaViewModel
import belmerex.BelmeRex

class IxleNorCriteriaViewModelFactory(
    private val criteriaModule: FilterViewModelSource,
    private val putCriteria: PutCriteriaRepository,
    private val executorFactory: DispatcherProvider,
    private val mapper: BelmeRex,
    private val key: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The match is by Class equality, so a subclass of either view model falls into the else
        // branch and throws.
        val viewModel = when (modelClass) {
            CriteriaViewModel::class.java -> criteriaModule.viewModel
            PutCriteriaViewModel::class.java -> PutCriteriaViewModel(
                executorFactory.defaultDispatcher(),
                putCriteria,
                mapper,
                key
            )
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        }
        // The cast cannot be checked at runtime under erasure, hence the suppression on the
        // method.
        return viewModel as T
    }
}

/*
 * Anything exposing a ready-built criteria view model for one filter.
 */
package app.contactfilter2

import criteria.presentation.CriteriaViewModel

interface FilterViewModelSource {
    val viewModel: CriteriaViewModel
}

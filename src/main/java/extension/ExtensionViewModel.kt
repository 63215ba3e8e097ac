package extension

import androidx.lifecycle.ViewModel

/**
 * The discover screen's extension view model; DiscoverViewModelFactory builds it with no state.
 */
class ExtensionViewModel : ViewModel()

package d50

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BottomBarAnimViewModelFactory() : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class match; a subclass of BottomBarAnimViewModel is not accepted.
        if (modelClass == BottomBarAnimViewModel::class.java) {
            return createViewModel() as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("cannot build $modelClass")
    }

    fun createViewModel(): BottomBarAnimViewModel {
        return BottomBarAnimViewModel()
    }
}

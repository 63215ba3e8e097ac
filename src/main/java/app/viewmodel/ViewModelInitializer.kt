package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Class which encapsulates how the new instance of the
 * [ViewModel] needs to be instantiated.
 *
 * @param [T] and instance of [ViewModel]
 * @param [clazz] base class of the [ViewModel]
 * @param [initializer] a lambda function which returns an instance of [T]
 *
 */
class ViewModelInitializer<T : ViewModel>(
    internal val clazz: Class<T>,
    internal val initializer: (CreationExtras) -> T
)

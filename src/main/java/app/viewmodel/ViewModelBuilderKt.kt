package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Adds initializer to a [ViewModelFactoryBuilder].
 *
 * @param [T] class extending from [ViewModel]
 * @param [initializer] a lambda function to create [T]
 */
inline fun<reified T: ViewModel> ViewModelFactoryBuilder.addInitializer(
    noinline initializer: (CreationExtras) -> T
) {
    // The reified T supplies the class key, so the exact class named here must be the one
    // requested later.
    return add(T::class, initializer)
}


/**
 * Implements a DSL to build a [ViewModelProvider.Factory]
 *
 * ```
 *    viewModelFactory {
 *          addInitializer<ViewModel> {
 *              // logic to create an instance of ViewModel
 *              // with injected parameters
 *          }
 *          .
 *          .
 *    }
 *   ```
 *
 * @return [ViewModelProvider.Factory] a container for of list of [ViewModelInitializer]
 */
fun viewModelFactory(builder: ViewModelFactoryBuilder.() -> Unit): ViewModelProvider.Factory {
    val viewModelBuilder = ViewModelFactoryBuilder()
    // All initializers are registered before build, so the factory sees the complete set.
    builder.invoke(viewModelBuilder)
    return viewModelBuilder.build()
}

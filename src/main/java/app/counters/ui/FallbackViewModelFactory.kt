/*
 * ViewModel factory whose create has only an else branch, so every requested class throws
 * IllegalArgumentException with that class in the message.
 */
package app.counters.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import remoteconfig.RemoteConfigProvider

internal class FallbackViewModelFactory(
    private val remoteConfig: RemoteConfigProvider,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }
}

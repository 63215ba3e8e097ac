/*
 * Builds the three view models used with the bottom navigation from a dependency module, an
 * onboarding rule and resources. create picks a builder by exact class match. The tooltip view
 * model pulls its other collaborators from ServiceLocator when it is created. The navigation view
 * model reuses the module's single interactor and state, so every such view model built by one
 * factory shares that state.
 */
package bottomnavigation

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import app.onboarding.OnboardingRule
import app.onboarding.OnboardingViewModel
import app.prefs.SharedPreferencesProvider
import locator.ServiceLocator
import java.time.Clock
import net.jalvivia.android.bottomnavigationview.BottomNavigationTooltipViewModel
import remoteconfig.RemoteConfigProvider

internal class BottomNavigationViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val module: BottomNavigationDependencies,
    private val onboardingRule: OnboardingRule,
    private val resources: Resources
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because each branch returns an instance of the class it matched.
     * Any other class, including a subclass of a listed one, throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            BottomNavigationViewModel::class.java -> createBottomNavigationViewModel()
            BottomNavigationTooltipViewModel::class.java -> createNavigationViewModel()
            OnboardingViewModel::class.java -> OnboardingViewModel(onboardingRule)
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    private fun createNavigationViewModel(): BottomNavigationTooltipViewModel {
        val remoteConfig = ServiceLocator.get(RemoteConfigProvider::class.java)
        // Both ioContext and the bottom navigation view model use the default dispatcher; only
        // mainContext uses the main dispatcher.
        val ioContext = executorFactory.defaultDispatcher()
        val mainContext = executorFactory.mainDispatcher()
        // The lambda defers the preferences lookup until the storage first reads or writes the
        // date.
        val dateStorage = GalbeZaDateStorage {
            ServiceLocator.get(SharedPreferencesProvider::class.java)
                .getPreferences(GalbeZaDateStorage.PREFS_NAME)
        }
        val storage = ServiceLocator.get(CountersStore::class.java)
        val clock = ServiceLocator.get(Clock::class.java)
        return BottomNavigationTooltipViewModel(
            ioContext = ioContext,
            mainContext = mainContext,
            galbeZaCoachmarkState = dateStorage,
            countersStoreReader = storage,
            clock = clock,
            remoteConfig = remoteConfig,
            resources = resources
        )
    }

    private fun createBottomNavigationViewModel(): BottomNavigationViewModel {
        return BottomNavigationViewModel(
            executorFactory.defaultDispatcher(),
            module.interactor,
            module.state
        )
    }

}

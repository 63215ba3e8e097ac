/*
 * Exposes a router that is built once, on first access, from the module and the app context, then
 * shared.
 */
package app.di.core

import app.di.AppComponent
import app.navigation.AppRouter

class RouterProviderImpl(module: RouterModule, appComponent: AppComponent) : FeatureFactoryComponent {

    override val router: AppRouter
        get() = requireRouter()

    private val routerLazy = lazy {
        module.provideRouter(appComponent.context())
    }

    private fun requireRouter(): AppRouter = routerLazy.value

}

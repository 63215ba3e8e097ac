package app.di.core

import app.navigation.AppRouter

/**
 * Gives the application's router.
 */
interface FeatureFactoryComponent {
    val router: AppRouter
}

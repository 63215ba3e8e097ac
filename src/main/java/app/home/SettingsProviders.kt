/*
 * Builds SettingsActivity's ProviderFragmentFactory by running three registration steps in order,
 * passing each the same resolver and the activity's resources.
 */
package app.home

import by0.registerProviders
import app.registry.Resolver
import net.jalvivia.android.app.home.SettingsActivity

internal fun SettingsActivity.buildSettingsNavigation(injection: Resolver) =
    ProviderFragmentFactory().apply {
        registerProviders(injection, resources)
        this.provideBlockedList(injection)
        provideSettings(
            injection,
            resources,
            applicationContext,
        )
    }

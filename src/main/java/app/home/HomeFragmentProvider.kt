/*
 * Registers the home fragments by running the favorites provider and then the visits provider on
 * the same registry.
 */
package app.home

import android.content.res.Resources
import app.registry.Resolver

fun FragmentProviderRegistry.provideHomeFeatures(
    injection: Resolver,
    resources: Resources
) {
    provideFavorites(injection, resources)
    provideVisits(injection, resources)
}

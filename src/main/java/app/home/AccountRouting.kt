/*
 * Adds the account and profile-editing screens to a navigation graph as fragment destinations.
 * Every entry follows the same steps: take the fragment navigator from the graph's provider, build
 * a destination from a route string and a fragment class, attach the default deep link using the
 * given Resources, then register it with destination(). None of these routes declares arguments,
 * so navigating to them passes no typed values.
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import app.settings.alerts.SettingsAlertsFragment
import app.settings.screen.LoginFragment
import app.settings.screen.SettingsHomeFragment
import app.settings.screen.SuspendedAccountFragment
import genderchange.GenderChangeFragment
import settings.SettingsFragment
import ui.editpseudocity.EditPseudoCityFragment

/**
 * Must be called inside a NavGraphBuilder block, because provider and destination() come from that
 * receiver. The caller supplies the Resources used for the deep links.
 */
internal fun NavGraphBuilder.registerAccountRoutes(resources: Resources) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            "account",
            SettingsHomeFragment::class
        ).also { it.addDefaultDeepLink(resources) })

    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            "account/alerts",
            SettingsAlertsFragment::class
        ).also { it.addDefaultDeepLink(resources) })

    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            "account/suspension",
            SuspendedAccountFragment::class
        ).also { it.addDefaultDeepLink(resources) })

    // The password route opens LoginFragment and the restricted route below opens
    // SettingsFragment, so route names and fragment class names do not line up here.
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            "account/password",
            LoginFragment::class
        ).also { it.addDefaultDeepLink(resources) })

    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            "edit-pseudo-city",
            EditPseudoCityFragment::class
        ).also { it.addDefaultDeepLink(resources) })

    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            "account/restricted",
            SettingsFragment::class
        ).also { it.addDefaultDeepLink(resources) })

    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            "account/change-gender",
            GenderChangeFragment::class
        ).also { it.addDefaultDeepLink(resources) })
}

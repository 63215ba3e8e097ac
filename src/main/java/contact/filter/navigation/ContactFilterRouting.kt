/*
 * Adds two fragment destinations, contact-filter and user-benefits-pass-zen, to a navigation
 * graph. Each destination's class and deep link depend on whether the new_deal namespace defines a
 * contact-filter eligibility mode.
 */
package contact.filter.navigation

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import app.analytics.ContactFilterComponent
import app.filter.ContactFilterFragment
import app.home.addDefaultDeepLink
import app.home.addDeepLink
import remoteconfig.RemoteConfigProvider

fun NavGraphBuilder.registerContactFilterRoutes(
    resources: Resources,
    remoteConfig: RemoteConfigProvider
) {
    destination(buildContactFilterRoute(remoteConfig, resources, "contact-filter"))
    destination(buildContactFilterRoute(remoteConfig, resources, "user-benefits-pass-zen"))
}

fun NavGraphBuilder.buildContactFilterRoute(
    remoteConfig: RemoteConfigProvider,
    resources: Resources,
    navigationRoute: String
): FragmentNavigatorDestinationBuilder {
    // The eligibility check picks either ContactFilterFragment or ContactFilterComponent as the
    // destination class. The same check is read again below to choose the argument and deep link.
    return FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), navigationRoute, if (remoteConfig.isContactFilterEligible()) ContactFilterFragment::class else ContactFilterComponent::class).apply {
        if (remoteConfig.isContactFilterEligible()) {
            argument("withOnBoarding") { configureOnBoardingArgument() }
            // For the route contact-filter this gives the pattern
            // contact-filter?withOnBoarding={withOnBoarding}, so the flag arrives as a query
            // parameter.
            addDeepLink(resources, "$navigationRoute?withOnBoarding={withOnBoarding}")
        } else {
            // Routes that are not eligible get the default deep link and no withOnBoarding
            // argument.
            addDefaultDeepLink(resources)
        }
    }
}

// Eligible when the "new_deal" namespace defines an eligibility mode.
fun RemoteConfigProvider.isContactFilterEligible(): Boolean =
    getNamespace("new_deal").getString("contact_filter_eligibility_mode") != null

/*
 * Registers the four unlogged screens on the navigation graph, each as a fragment destination with
 * a route and a default deep link. Routes that carry a query placeholder declare a matching
 * argument whose type and nullability come from a configurer object.
 */
package app.home.navigation

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import app.analytics.login.LoginFragment
import app.home.addDefaultDeepLink
import auth.landing.LandingFragment
import feature.recover.RecoverPasswordFragment
import net.jalvivia.android.reg.form.RegFormFragment

internal fun NavGraphBuilder.registerHomeRoutes(resources: Resources) {
    destination(
        FragmentNavigatorDestinationBuilder(
            navigator = provider.getNavigator(FragmentNavigator::class.java),
            route = "unlogged/home?authCode={authCode}",
            fragmentClass = LandingFragment::class
        ).apply {
            addDefaultDeepLink(resources)
            // The argument name must match the {authCode} placeholder in the route. Because it is
            // nullable, the home screen also opens without one.
            argument("authCode", AuthCodeArgumentConfigurer)
        }
    )

    // The register route has no placeholders, so it declares no arguments.
    destination(
        FragmentNavigatorDestinationBuilder(
            navigator = provider.getNavigator(FragmentNavigator::class.java),
            route = "unlogged/register",
            fragmentClass = RegFormFragment::class
        ).apply {
            addDefaultDeepLink(resources)
        }
    )

    destination(
        FragmentNavigatorDestinationBuilder(
            navigator = provider.getNavigator(FragmentNavigator::class.java),
            route = "unlogged/login?authCode={authCode}",
            fragmentClass = LoginFragment::class
        ).apply {
            addDefaultDeepLink(resources)
            // This configurer currently applies the same settings as AuthCodeArgumentConfigurer,
            // but it is a separate object, so the two can diverge.
            argument("authCode", LoginAuthCodeArgumentConfigurer)
        }
    )

    destination(
        FragmentNavigatorDestinationBuilder(
            navigator = provider.getNavigator(FragmentNavigator::class.java),
            route = "unlogged/forgotten-password?email={email}",
            fragmentClass = RecoverPasswordFragment::class
        ).apply {
            addDefaultDeepLink(resources)
            // The name matches {email} in the route, and because it is nullable the screen opens
            // without an email.
            argument("email", EmailArgumentConfigurer)
        }
    )
}

/*
 * Adds a fragment destination to a navigation graph. The destination's class is chosen by a
 * remote-config feature flag, and a default deep link is attached to it.
 */
package by0

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import app.home.addDefaultDeepLink
import hy0.AppComponent
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import remoteconfig.RemoteConfigProvider

fun NavGraphBuilder.addCancellationRoute(
  resources: Resources,
  remoteConfig: RemoteConfigProvider
) = destination(createRoute(remoteConfig, resources, "cancellation"))

internal fun NavGraphBuilder.createRoute(
  remoteConfig: RemoteConfigProvider,
  resources: Resources,
  route: String
): FragmentNavigatorDestinationBuilder {
  // The flag is read once while the builder is created, so the chosen class stays fixed for this
  // destination even if the flag later changes.
  val navRouteBuilder = FragmentNavigatorDestinationBuilder(
    provider.getNavigator(FragmentNavigator::class.java),
    route,
    if (isRedesignEnabled(remoteConfig)) AppComponent::class
    else AudioRecordViewModel::class
  )
  navRouteBuilder.addDefaultDeepLink(resources)
  return navRouteBuilder
}

fun isRedesignEnabled(remoteConfig: RemoteConfigProvider): Boolean {
  val value =
    remoteConfig.getNamespace("feature-flip").getBoolean("ar_cancel_flow_redesign")
  // Only true enables the redesign; false, or a null value if the lookup returns one, falls back
  // to AudioRecordViewModel.
  return value == true
}

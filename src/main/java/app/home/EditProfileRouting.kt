/*
 * Adds three fragment destinations to a navigation graph: edit profile, picture upload and voice
 * recording. Each is built with FragmentNavigatorDestinationBuilder on the graph's
 * FragmentNavigator and given a deep link. The edit-profile destination comes from
 * createEditProfileRoute, which fixes its deep link and leaves the route string to the caller.
 */
package app.home

import android.content.res.Resources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import app.choosephoto.dialog.ChoosePhotoFragment
import app.di.EditProfileFragment
import app.audio.record.RecordAudioFragment
import remoteconfig.RemoteConfigProvider

/**
 * Adds the edit-profile, picture upload and voice recording destinations to the graph.
 */
internal fun NavGraphBuilder.addEditProfileRoutes(remoteConfig: RemoteConfigProvider, resources: Resources) {
    // Uses the same string for route and deep link, so this destination is reachable both ways as
    // "profile-edit".
    destination(createEditProfileRoute(resources, "profile-edit"))
    // addDefaultDeepLink takes no pattern, unlike the explicit patterns used for the other two
    // destinations.
    destination(
        FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), "picture-upload", ChoosePhotoFragment::class)
            .also { it.addDefaultDeepLink(resources) }
    )
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java), "profile-edit/voice-recording", RecordAudioFragment::class
        ).also { route ->
            route.addDeepLink(resources, "profile-edit/voice-recording?audio_type={audio_type}")
            // A nullable string, so a deep link without audio_type, or plain navigation by route,
            // leaves the argument null instead of failing to match.
            route.argument("audio_type") {
                type = NavType.StringType
                // A query parameter of the deep link, so the route itself carries no value.
                nullable = true
            }
        })
}

/**
 * The route string is chosen by the caller, but the deep link is always "profile-edit". For
 * example, addEditProfileRoutes passes "profile-edit", so its route and link are the same.
 */
internal fun NavGraphBuilder.createEditProfileRoute(resources: Resources, route: String): FragmentNavigatorDestinationBuilder {
    return FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), route, EditProfileFragment::class).also { it.addDeepLink(resources, "profile-edit") }
}

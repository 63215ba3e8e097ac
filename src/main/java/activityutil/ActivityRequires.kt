/*
 * Guards an Activity against running before app prerequisites are met. When remote config is not
 * initialized it restarts at the splash flow, and when no token is stored it restarts at home or
 * registration, passing the current intent as the redirect. Each redirect adds clear-top and
 * clear-task flags and finishes this activity. The Resolver overloads only fetch the dependencies
 * before delegating.
 */
package activityutil

import android.app.Activity
import android.content.Intent
import api.response.CredentialProvider
import api.response.TokenStorage
import app.navigation.AppRouter
import app.registry.Resolver
import app.config.RemoteConfigHelper
import logging.Logger

/**
 * Run logic only if a precondition is reached.
 */

internal fun Activity.redirectToSplash(
    remoteConfigHelper: RemoteConfigHelper,
    router: AppRouter
) {
    // The isFinishing check skips the redirect for an activity that is already closing, so a
    // second call does not start the splash again.
    if (!isFinishing && !remoteConfigHelper.isInitialized) {
        Logger.withTag("Navigation").info("Application not initialized: show splash screen before: ${this.intent?.describeDestination()}")
        startActivity(
            router.eventNavigation.createInitAppIntent(intent).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
        finish()
    }
}

internal fun Activity.redirectToSplashInjected(
    injection: Resolver
) {
    redirectToSplash(injection.get(RemoteConfigHelper::class.java), injection.get(AppRouter::class.java))
}

internal fun Activity.redirectWhenSessionMissing(
    injection: Resolver
) {
    redirectToLoginOrHome(injection.get(TokenStorage::class.java), injection.get(CredentialProvider::class.java), injection.get(AppRouter::class.java))
}


/**
 * if the user session is missing, redirect to login or home activity
 */
internal fun Activity.redirectToLoginOrHome(
    tokenStorage: TokenStorage,
    credentialStorage: CredentialProvider,
    router: AppRouter
) {
    // With a missing token, saved credentials lead to the home route and no credentials lead to
    // registration; both carry this intent as the redirect.
    if (!isFinishing && tokenStorage.getToken() == null) {
        startActivity(
            if (credentialStorage.loadCredential() != null) {
                Logger.withTag("Navigation").info("Application not initialized: show login before: ${this.intent?.describeDestination()}")
                router.unloggedNavigation.home(redirect = intent)
            } else {
                Logger.withTag("Navigation").info("Application not initialized: show home before: ${this.intent?.describeDestination()}")

                router.unloggedNavigation.register(redirect = intent)
            }.apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
        finish()
    }
}

/**
 * Translate the destination of an intent to a user readable String. Purpose is for logs.
 */
private fun Intent.describeDestination(): String {
    // Data is checked before action, so an intent carrying both a URI and an action is logged by
    // its URI.
    return when {
        data != null -> data.toString()
        action != null -> action.toString()
        else -> "no destination"
    }
}

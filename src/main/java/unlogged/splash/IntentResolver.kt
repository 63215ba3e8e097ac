/*
 * Chooses which intents the splash screen starts, based on whether a token is stored. With no
 * token, an incoming intent whose path has an "unlogged" segment is launched as is, and any other
 * goes through the unlogged home. With a token, the main intent is stacked with the incoming
 * intent. Every resulting intent gets clear-top and new-task flags.
 */
package unlogged.splash

import activityutil.buildIntentStack
import android.content.Context
import android.content.Intent
import api.response.TokenStore
import app.navigation.AppRouter

class IntentResolver(
    private val context: Context,
    private val intent: Intent?,
    private val router: AppRouter,
    private val tokenStorage: TokenStore
) : () -> Array<Intent> {

    override fun invoke(): Array<Intent> =
        when(tokenStorage.getToken()) {
            // With no token and a null intent, the unlogged home is built with that null intent.
            null ->
                intent?.let { securedIntent ->
                    // links with an "unlogged" path segment are opened as they are
                    when {
                        securedIntent.data?.pathSegments?.contains("unlogged") == true -> arrayOf(securedIntent)
                        else -> arrayOf(router.unloggedNavigation.home(null, securedIntent))
                    }
                } ?: arrayOf(router.unloggedNavigation.home(null, intent))

            else -> {
                val main = router.mainNavigation.createMainIntent()

                // When no intent was passed, only the main intent is started.
                intent
                    ?.let { context.buildIntentStack(main, it) }
                    ?: arrayOf(main)
            }
        }
            .onEach {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } as Array<Intent>

}

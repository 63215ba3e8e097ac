/*
 * Creates the single /interactions link intent from the base router.
 */
package app.deeplink

import app.navigation.SimpleIntentFactory

class InteractionsRouter(private val base: DeepLinkRouter) : SimpleIntentFactory, DeepLinkRouter by base {

    override fun createIntent() = buildLink("/interactions")
}

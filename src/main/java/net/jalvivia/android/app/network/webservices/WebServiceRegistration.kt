package net.jalvivia.android.app.network.webservices

import app.ads.SessionClearer
import app.di.FeatureComponent
import tokens.AccessTokensStorage

/**
 * Register all callbacks and dependencies to Token Storage
 * @param components the components container that provides the callbacks
 */
fun AccessTokensStorage.registerComponents(components: FeatureComponent) {
    // The binder is fetched lazily inside the lambda, so the search service is resolved when the
    // session is cleared, not at registration time.
    addLogoutListener(SessionClearer { components.searchService.session })
    addLogoutListener(object : AccessTokensStorage.LogoutListener {
        override fun clearSession() {
            // Order is kept: cache, store and repository are invalidated before the session is
            // reset.
            components.subscriptionService.run {
                cache.invalidate()
                store.clear()
                repository.invalidate()
                session.reset()
            }
        }
    })
    // The same manager is both a source and a listener; registering it twice would duplicate its
    // callbacks.
    val webSocketStatesManager = components.crossFeatureComponents.webSocketStatesManager()
    addLoginListener(webSocketStatesManager::onAccessTokens)
    addLogoutListener(webSocketStatesManager::onDisconnected)
}

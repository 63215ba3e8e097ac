package net.jalvivia.android.app.network.webservices

import app.ads.SessionClearer
import app.di.FeatureComponent
import app.session.AccessTokensStorage

/**
 * Register all callbacks and dependencies to Token Storage
 * @param components the components container that provides the callbacks
 */
fun AccessTokensStorage.registerComponents(components: FeatureComponent) {
    // The logger is fetched lazily inside the lambda, so the tracker component is resolved when the
    // session is cleared, not at registration time.
    addLogoutListener(SessionClearer { components.trackerComponent().exceptionLogger() })
    addLogoutListener(object : AccessTokensStorage.LogoutListener {
        override fun clearSession() {
            // Order is kept: timestamps, members and blocks are invalidated before the
            // interactions are cleared.
            components.membersComponent().run {
                timeProvider.invalidate()
                membersStore.clear()
                blockStore.invalidate()
                interactionsStore.clear()
            }
        }
    })
    // The same manager is both a source and a listener; registering it twice would duplicate its
    // callbacks.
    val webSocketStatesManager = components.crossFeatureComponent().webSocketStatesManagerProvider
    addLoginListener(webSocketStatesManager::onAccessTokens)
    addLogoutListener(webSocketStatesManager::onDisconnected)
}

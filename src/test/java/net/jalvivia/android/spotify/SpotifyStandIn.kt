package net.jalvivia.android.spotify

import app.coroutines.DispatcherProvider
import java.time.Clock
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import network.spotify.AccountsApiClient
import network.spotify.SpotifyApiClient

/** Points the Spotify clients, which are built once per process, at the backend replacement's Spotify Web API ([use]) and back ([reset], for @After). */
object SpotifyStandIn {

    fun use() = "http://${BackendApplication.backend.authority}".let { pointAt(it, it) }

    fun reset() = pointAt(SpotifyApiClient.API_BASE_URL, AccountsApiClient.ACCOUNTS_BASE_URL)

    private fun pointAt(api: String, accounts: String) {
        SpotifyApiClient.apiBaseUrl = api
        AccountsApiClient.accountsBaseUrl = accounts
        SpotifyApiClient.instance = null
        AccountsApiClient.instance = AccountsApiClient(ServiceLocator.get(DispatcherProvider::class.java), ServiceLocator.get(Clock::class.java))
    }
}

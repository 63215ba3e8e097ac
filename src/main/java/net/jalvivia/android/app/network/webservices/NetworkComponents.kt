package net.jalvivia.android.app.network.webservices

import api.response.ApiFactory
import api.response.TokenManager
import api.response.TokenStorage
import net.jalvivia.android.api.xl.interfaces.Authorization
import observe.events.EventBus
import tokens.AccessTokensStorage
import tokens.NetworkStatusComponents

/**
 * [NetworkComponents] is the network interface used by application.
 *
 */
interface NetworkComponents {

    /**
     * Each member below is typed by what it hands out, which need not match its name; go by the
     * declared type, not the property name.
     */
    val authorization: Authorization

    fun cache(): EventBus

    val networkComponents: NetworkStatusComponents

    val crossFeatureComponents: TokenStorage

    val subscriptionComponents: AccessTokensStorage

    val webSocketComponents: TokenManager

    /**
     * Every service built through createService comes from this factory.
     */
    fun factory(): ApiFactory
}

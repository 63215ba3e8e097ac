/*
 * Groups the network dependencies the app resolves in one place, token handling and authorization
 * alongside the ApiFactory from factory(), which createService uses to build API interfaces.
 */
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

    val authorization: Authorization

    fun cache(): EventBus

    val tokenLifecycle: NetworkStatusComponents

    val tokenStorage: TokenStorage

    val accessTokensStorage: AccessTokensStorage

    val tokenManager: TokenManager

    fun factory(): ApiFactory
}

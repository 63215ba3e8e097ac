package account

import api.endpoints.AccountApi
import api.response.ApiFactory
import app.registry.Resolver

/**
 * The account gateway of the signed-in member, reading the account through the API factory that
 * this resolver holds.
 */
fun Resolver.accountGateway(): AccountGateway =
    ServiceAccountGateway(get(ApiFactory::class.java).create(AccountApi::class.java))

package remoteapi

import account.AccountGateway
import account.ServiceAccountGateway
import api.endpoints.AccountApi
import api.response.ApiFactory

/**
 * The account gateway over this factory's account service.
 */
fun ApiFactory.createRemoteApi(): AccountGateway = ServiceAccountGateway(create(AccountApi::class.java))

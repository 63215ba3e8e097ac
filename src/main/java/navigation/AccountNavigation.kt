package navigation

import api.endpoints.AccountApi
import endpoints.AccountStateApi

/**
 * The account services the inbox list is handed for navigating to the account screens.
 */
class AccountNavigation(
    private val accountStateApi: AccountStateApi,
    private val accountApi: AccountApi
)

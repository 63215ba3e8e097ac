package endpoints

/**
 * The account's state as the inbox navigation sees it; the account service serves it
 * (RetrofitAccountService), so the api factory builds it with the same creator as AccountApi.
 */
interface AccountStateApi

package account

/**
 * Exception that occurs when the account cannot be loaded from the service.
 */
class AccountException(cause: Throwable? = null, message: String? = null) : Throwable(message, cause)

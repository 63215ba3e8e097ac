package app.me.repository

/**
 * The Me cards' name for the repository of the member's pass (payment and account services).
 */
typealias PaymentAccountRepository = reactivation.repository.ReactivationRepository

package reactivation.repository

/**
 * The Me tab's reactivation card's name for the repository of the member's pass (payment and
 * account services).
 */
typealias ReactivationPassRepository = ReactivationRepository

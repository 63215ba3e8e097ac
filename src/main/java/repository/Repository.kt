package repository

/**
 * The member's pass and its auto-renewal, read from the payment and account services: the
 * repository the Me cards' view model is built on (app/me/factory/RepositoryViewModelFactory).
 */
typealias Repository = reactivation.repository.ReactivationRepository

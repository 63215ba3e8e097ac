package app.coroutines

/**
 * The name the profile fragment factories (app/members/factory) give the dispatcher provider.
 */
typealias ExecutorFactory = DispatcherProvider

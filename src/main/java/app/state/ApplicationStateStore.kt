/*
 * Combines sync flag, push token, advertising and installation identifier contracts.
 */
package app.state

interface ApplicationStateStore : StateManager, AdvertisingIdStore, InstallationIdStore

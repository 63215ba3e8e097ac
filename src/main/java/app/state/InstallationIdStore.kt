/*
 * Contract for reading and writing a nullable installation identifier string.
 */
package app.state

interface InstallationIdStore {
    var installationId: String?
}

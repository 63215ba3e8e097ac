/*
 * Contract for reading and writing a nullable advertising identifier string.
 */
package app.state

interface AdvertisingIdStore {
    var advertisingId: String?
}

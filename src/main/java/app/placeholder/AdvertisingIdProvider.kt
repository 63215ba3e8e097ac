package app.placeholder

/**
 * The advertising identifier is supplied like any other string value.
 */
typealias AdvertisingIdProvider = StringProvider

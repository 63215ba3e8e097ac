package app.api.contracts

/**
 * Marker type that the contracts of this package extend.
 */
interface Contract

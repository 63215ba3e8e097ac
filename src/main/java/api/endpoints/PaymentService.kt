package api.endpoints

/**
 * The payment endpoints ([Router]) under the name their callers and the service factory use.
 */
typealias PaymentService = Router

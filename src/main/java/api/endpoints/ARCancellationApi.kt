package api.endpoints

/**
 * The auto-renewal cancellation calls live in the payment endpoints ([Router]).
 */
typealias ARCancellationApi = Router

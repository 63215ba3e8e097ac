package arrow.model

/**
 * How the payment flow authenticates the member: with a JWT or with the remenc session cookie.
 */
enum class AuthentType {
    Jwt,
    Remenc
}

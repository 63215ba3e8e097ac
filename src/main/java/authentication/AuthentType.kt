package authentication

/**
 * How the payment library authenticates: a JWT, or the user's remember-me enc plus a refresh token.
 * The value is sent with the access token request.
 */
enum class AuthentType(val value: String) {
    Jwt("jwt"),
    Remenc("remenc")
}

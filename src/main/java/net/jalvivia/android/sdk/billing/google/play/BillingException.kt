/*
 * A runtime exception that carries an integer code alongside its message.
 */
package net.jalvivia.android.sdk.billing.google.play

class BillingException(code: Int, message: String) : RuntimeException(message) {
    val code = code
}

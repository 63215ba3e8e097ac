/*
 * Enumerates methods, each with a string label; only CREDENTIAL exists.
 */
package login.result

enum class LoginMethod(val label: String) {
    CREDENTIAL("credential")
}

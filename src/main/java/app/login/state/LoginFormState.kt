/*
 * The four states of the login form, from loading to error.
 */
package app.login.state

enum class LoginFormState {
    STATE_LOADING,
    STATE_VALIDATE_DISABLED,
    STATE_VALIDATE_ENABLED,
    STATE_ERROR;
}

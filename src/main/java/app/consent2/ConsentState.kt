/*
 * Lists the three consent states: Grant, Deny and NoToggle.
 */
package app.consent2

enum class ConsentState {
    Grant, Deny, NoToggle;

    companion object
}

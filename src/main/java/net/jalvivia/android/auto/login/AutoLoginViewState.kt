/*
 * Outcome of the auto-login request: a token, or Idle when none was obtained.
 */
package net.jalvivia.android.auto.login

sealed interface AutoLoginViewState {

    data class Success(val token: String) : AutoLoginViewState

    object Idle : AutoLoginViewState
}

/*
 * Contract for a message card: show a title and message, hide progress, and handle retry or
 * dismiss.
 */
package app.invitations.ui

interface MessageCardView {

	fun showMessage(title: String, message: String)

	fun hideProgress()

	fun onRetry()

	fun onDismiss()
}

/*
 * Stores, as a nullable flag, whether the update reminder was dismissed.
 */
package popup

interface UpdateReminderState {

  fun getDismissed(): Boolean?

  fun setDismissed(dismissed: Boolean?)

}

package popup

interface UpdateReminderState {

  /**
   * Null means the reminder was never dismissed or dismissal was not recorded.
   */
  var dismissed: Boolean?

}

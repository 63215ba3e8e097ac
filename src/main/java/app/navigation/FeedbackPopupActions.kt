/*
 * Holds one action string constant, inlined at compile time wherever it is referenced.
 */
package app.navigation

object FeedbackPopupActions {
    const val VIEW_FEEDBACK_POPUP_ACTION :String= "net.jalvivia.android.action.VIEW_FEEDBACK_POPUP"
}

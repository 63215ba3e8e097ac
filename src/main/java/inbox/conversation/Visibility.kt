/*
 * Two states that VisibilityViewModel publishes: shown or hidden.
 */
package inbox.conversation

enum class Visibility {
    SHOW,
    HIDE
}

/*
 * Access states a lookup can report to the presenter.
 */
package videocall.menu

enum class CallAccessState{
    ENABLED, DISABLED, OFFLINE, EMPTY
}

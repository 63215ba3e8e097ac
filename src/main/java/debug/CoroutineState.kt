/*
 * String constants naming the states a debugged coroutine can report.
 */
package debug

internal object CoroutineState {
    const val RUNNING_STATE = "RUNNING"
    const val SUSPENDED_STATE = "SUSPENDED"
    const val CREATED_STATE = "CREATED"
}

/*
 * Outcome that DeleteThreadViewModel passes to its display callback.
 */
package app.res6

sealed class ThreadDeleteState : Any() {
    object Error : ThreadDeleteState()
    object Success : ThreadDeleteState()
}

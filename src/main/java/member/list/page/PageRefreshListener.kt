/*
 * Declares registration and removal of no-argument, no-result refresh callbacks.
 */
package member.list.page

interface PageRefreshListener {
    fun addRefreshCallback(callback: () -> Unit)
    fun removeRefreshCallback(callback: () -> Unit)
}

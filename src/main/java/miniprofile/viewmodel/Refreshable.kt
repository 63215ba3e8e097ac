/*
 * Single-method contract for objects that can be asked to refresh.
 */
package miniprofile.viewmodel

interface Refreshable {
    fun refresh()
}

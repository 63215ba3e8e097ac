/*
 * Declares one invalidate operation, taking no arguments and returning nothing.
 */
package member.list.page

interface Invalidatable {
    fun invalidate()
}

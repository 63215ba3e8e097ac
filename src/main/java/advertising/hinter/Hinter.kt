/*
 * A single hint() action, which either triggers ad loading or does nothing.
 */
package advertising.hinter

interface Hinter {

    fun hint()

}

/*
 * Single callback that the not-saved dialog runs after leave dismisses it.
 */
package filterview

interface LeaveListener {

  fun onLeave()

}

/*
 * Functional interface for an action that takes no arguments and returns nothing, so it can be
 * written as a lambda.
 */
package popup

fun interface ActionCallback {
  fun run()
}

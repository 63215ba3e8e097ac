/*
 * Functional interface that supplies the app version as an integer, or null.
 */
package popup

fun interface AppVersionProvider {
  fun version(): Int?
}

/*
 * Declares a single dispose call for objects that release their resources.
 */
package rtc

interface Disposable {
   fun dispose()
}

/*
 * Holds one mutable customer context, which stays null until something assigns it.
 */
package arrow.model

internal class CustomerContextHolder {
    var context: CustomerContext? = null
}

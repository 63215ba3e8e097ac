/*
 * Declares a contract for supplying an integer value that may be null.
 */
package member.model

interface CountSource {
    fun getValue(): Int?
}

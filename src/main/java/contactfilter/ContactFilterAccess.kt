/*
 * Single entry point that starts the contact filter access check.
 */
package contactfilter

interface ContactFilterAccess {

    fun execute()

}

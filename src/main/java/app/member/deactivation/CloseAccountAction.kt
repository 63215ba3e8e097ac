/*
 * Single entry point for closing the account tied to an identifier.
 */
package app.member.deactivation

interface CloseAccountAction {

    fun close(aboId: String)

}

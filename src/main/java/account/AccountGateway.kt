/*
 * Exposes the current SimpleAccount, which may be null.
 */
package account

interface AccountGateway {

    val account: SimpleAccount?

}

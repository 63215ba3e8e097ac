/*
 * Callbacks that receive the outcome of an account-closing lookup: error, active or inactive.
 */
package app.member.deactivation

import app.products.Products

interface CloseAccountView {

    fun onError(throwable : Throwable)
    fun onAccountActive(memberData: MemberData, products: Products?)
    fun onAccountInactive(memberData: MemberData)

}

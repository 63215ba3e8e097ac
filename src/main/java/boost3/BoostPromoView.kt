/*
 * Receives each possible outcome of promo loading; the error and the offers count take their
 * defaults when omitted.
 */
package boost3

import member.model.MemberList
import lanmeria.ElsaDex

interface BoostPromoView {

    fun presentError(error: Throwable? = null)

    fun presentList(list: MemberList)

    fun presentPromo(promo: ElsaDex)

    fun presentEligible(eligible: Boolean)

    fun presentPaymentWithList(list: MemberList, offersCount: Int = 0, accountFlag: Boolean)
}

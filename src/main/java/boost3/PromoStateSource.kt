/*
 * Supplies the current member list synchronously; the promo loader uses it to choose what to
 * present.
 */
package boost3

import member.model.MemberList

interface PromoStateSource {

    fun get(): MemberList
}

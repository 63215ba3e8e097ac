/*
 * Screen callbacks driven by ElsaDexLoader; a payment prompt whose count is omitted shows 0.
 */
package elsadex.get.presentation

import member.model.MemberList
import lanmeria.ElsaDex

interface ElsaDexView {

    fun showAlreadyBoosted()
    fun showBoostList(memberList: MemberList)
    fun showElsaDexOffer(elsaDex: ElsaDex)
    fun showBoostable(boostable: Boolean)
    fun presentPaymentWithList(memberList: MemberList, count: Int = 0)

}

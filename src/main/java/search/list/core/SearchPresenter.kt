/*
 * Defines the five outcomes the interactor can present; list and payment calls default the boost
 * presentation to Disabled and the end time to null when omitted.
 */
package search.list.core

import app.list.ListPresentation
import member.model.MemberList
import java.time.OffsetDateTime

interface SearchPresenter {

    fun presentEmptyList()

    fun presentPaymentProcessImpossibleList(memberList: MemberList, listPresentation: ListPresentation = ListPresentation.Disabled)

    fun presentNoResults()

    fun presentList(memberList: MemberList, listPresentation: ListPresentation = ListPresentation.Disabled, endTime: OffsetDateTime? = null)

    fun presentPaymentList(memberList: MemberList, listPresentation: ListPresentation = ListPresentation.Disabled)
}

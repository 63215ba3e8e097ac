package net.jalvivia.android.api.xl.services

import api.response.Response2
import net.jalvivia.android.api.xl.models.apixl.members.JsonFiltersStatus
import net.jalvivia.android.api.xl.models.apixl.members.JsonMemberFilters
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.apixl.members.ReportMember
import net.jalvivia.android.api.xl.models.apixl.members.ResultMember
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.MutableMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilters

/** The members endpoints a test answers; any other call fails the test. */
open class FakeMembersService : MembersService {
    override fun getMembers(): Response2<Members> = unused()
    override fun getMember3(id: String, include: List<String>): Response2<ResultMember> = unused()
    override fun getMembersBrareVex2(): Response2<JsonMembersBrareVex> = unused()
    override fun getMemberByCategory(category: String, params: Map<String, String>): Response2<ResultMembers> = unused()
    override fun getMemberFilters(): Response2<JsonMemberFilters> = unused()
    override fun getMemberFiltersStatus(): Response2<JsonFiltersStatus> = unused()
    override fun postReportMember(id: String, reportMember: ReportMember): Response2<Void> = unused()
    override fun putMemberFilters(putJsonFilters: PutJsonFilters): Response2<JsonMemberFilters> = unused()
    override fun putMemberMe(members: JsonMutableMembers): Response2<Void> = unused()
    override fun putMemberMe(members: MutableMembers): Response2<Void> = unused()

    private fun unused(): Nothing = throw AssertionError("unexpected members call")
}

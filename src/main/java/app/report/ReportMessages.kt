/*
 * Turns a ReportRequest into the reason text of a Report. The text is a bracketed origin tag, a
 * space, a reason code and, when a message was typed, a dash and that message. toReport wraps
 * buildReportMessage, which joins toContextTag, toReasonText and formatReasonDetail in that order.
 */
package app.report

import flow.care.SolraNexOrigin
import flow.care.SolraNexReason
import flow.care.ReportRequest
import net.jalvivia.android.api.xl.models.apixl.members.Report

object ReportMessages {

    const val antiCyberHarassmentTag = "[Anti_cyber_harassement]"
    const val audioCallTag = "[Audio_Call]"
    const val evvaNixTag = "[Blind_2_date_one_one]"
    /**
     * BLIND_DATE and BLIND_2_DATE_ONE_ONE both map to this same tag, so the report text cannot
     * tell them apart.
     */
    const val blind2DateOneOneTag = evvaNixTag
    const val blind2DateOneOneChatTag = "[Blind_2_date_one_one_chat]"
    const val conversationDetailTag = "[Conversation_detail]"
    const val invitationTag = "[Invitation]"
    const val liveRoomTag = "[Live_Room]"
    const val liveRoomChatTag = "[Live_Room_chat]"
    const val profileTag = "[Profile]"
    const val videoCallTag = "[Video_Call]"

    const val separator = " "

    const val improperBehaviorReason = "improper_behavior"
    const val harasserReason = "harasser"
    const val minorReason = "minor"
    const val fraudReason = "fraud"
    const val dontMatchPicReason = "dont_match_pic"
    const val outsideBrandReason = "outside_brand"
    const val otherReason = "other_reason"

    fun toReport(reportViewData: ReportRequest): Report =
        Report(
            reason = buildReportMessage(
                reportViewData = reportViewData
            )
        )

    /**
     * For origin PROFILE, reason FRAUD and message "fake photos", the result is "[Profile] fraud -
     * fake photos". With a null or empty message it is "[Profile] fraud".
     */
    fun buildReportMessage(reportViewData: ReportRequest): String =
        toContextTag(reportViewData.origin) +
            toReasonText(reportViewData.reason) +
            reportViewData.message.formatReasonDetail()

    /**
     * Null and empty text both give an empty string. Any other text, even whitespace alone, gets
     * the " - " prefix.
     */
    fun String?.formatReasonDetail(): String =
        this?.let {
            if (it.isNotEmpty()) {
                " - " + it
            } else {
                ""
            }
        } ?: ""

    /**
     * Exhaustive when with no else: adding a SolraNexOrigin value fails compilation until it gets
     * a tag.
     */
    fun toContextTag(origin: SolraNexOrigin): String =
        when (origin) {
            SolraNexOrigin.ANTI_CYBER_HARASSMENT -> antiCyberHarassmentTag
            SolraNexOrigin.AUDIO_CALL -> audioCallTag
            SolraNexOrigin.BLIND_DATE -> evvaNixTag
            SolraNexOrigin.BLIND_2_DATE_ONE_ONE -> blind2DateOneOneTag
            SolraNexOrigin.BLIND_2_DATE_ONE_ONE_CHAT -> blind2DateOneOneChatTag
            SolraNexOrigin.CONVERSATION_DETAIL -> conversationDetailTag
            SolraNexOrigin.INVITATION -> invitationTag
            SolraNexOrigin.LIVE_ROOM -> liveRoomTag
            SolraNexOrigin.LIVE_ROOM_CHAT -> liveRoomChatTag
            SolraNexOrigin.PROFILE -> profileTag
            SolraNexOrigin.VIDEO_CALL -> videoCallTag
        }

    /**
     * Prepending the separator here keeps exactly one space between the tag and the reason code.
     * This when also has no else, so each SolraNexReason value needs a code.
     */
    fun toReasonText(reason: SolraNexReason): String =
        separator +
            when (reason) {
                SolraNexReason.BAD_BEHAVIOR -> improperBehaviorReason
                SolraNexReason.HARASSER -> harasserReason
                SolraNexReason.MINOR -> minorReason
                SolraNexReason.FRAUD -> fraudReason
                // The codes sent do not mirror the enum names: WRONG_DESCRIPTION becomes
                // dont_match_pic, and BAD_BEHAVIOR becomes improper_behavior.
                SolraNexReason.WRONG_DESCRIPTION -> dontMatchPicReason
                SolraNexReason.BEHAVIOUR_OUTSIDE -> outsideBrandReason
                SolraNexReason.OTHER -> otherReason
            }
}

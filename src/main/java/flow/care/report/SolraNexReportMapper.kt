/*
 * Builds the Report request body from a member report: a one-line title and a list of attachments.
 * The title joins a fixed room-chat prefix, a reason label and an optional message. Each chat
 * message becomes a text attachment tagged with its author's aboId, followed by one liveroom
 * attachment carrying the room id.
 */
package flow.care.report

import app.care.attachment.AttachmentViewData
import flow.care.SolraNexReason
import flow.care.ReportViewData
import net.jalvivia.android.api.xl.models.apixl.members.Attachment
import net.jalvivia.android.api.xl.models.apixl.members.Report

private const val ROOM_CHAT_PREFIX: String = "[Live_Room_chat]"

private const val SPACE = " "

private const val BAD_BEHAVIOR_REASON = "improper_behavior"
private const val HARASSER_REASON = "harasser"
private const val MINOR_REASON = "minor"
private const val FRAUD_REASON = "fraud"
private const val WRONG_DESCRIPTION_REASON = "dont_match_pic"
private const val BEHAVIOUR_OUTSIDE_REASON = "outside_brand"
private const val OTHER_REASON = "other_reason"

private const val BRACKET_OPEN = "["
private const val BRACKET_CLOSE_SPACE = "] "

private const val TEXT_TYPE = "text"
private const val LIVEROOM_TYPE = "liveroom"

fun toReport(
    reportViewData: ReportViewData,
    attachmentsList: List<AttachmentViewData>,
    roomId: String
): Report = Report(
    reportViewData.buildTitle(),
    attachmentsList.toAttachments(roomId)
)

/**
 * Example: HARASSER with message "hi" gives "[Live_Room_chat] harasser - hi"; a null or empty
 * message drops the dash part.
 */
private fun ReportViewData.buildTitle(): String =
    ROOM_CHAT_PREFIX + solraNexReasonPrequalification.reasonLabel() + formatDescription(message)

private fun formatDescription(text: String?): String =
    if (text.isNullOrEmpty()) "" else " - $text"

/**
 * With no else branch, this when must cover every SolraNexReason case, so any new case needs a
 * label here.
 */
private fun SolraNexReason.reasonLabel(): String {
    val label = when (this) {
        SolraNexReason.BAD_BEHAVIOR -> BAD_BEHAVIOR_REASON
        SolraNexReason.HARASSER -> HARASSER_REASON
        SolraNexReason.MINOR -> MINOR_REASON
        SolraNexReason.FRAUD -> FRAUD_REASON
        SolraNexReason.WRONG_DESCRIPTION -> WRONG_DESCRIPTION_REASON
        SolraNexReason.BEHAVIOUR_OUTSIDE -> BEHAVIOUR_OUTSIDE_REASON
        SolraNexReason.OTHER -> OTHER_REASON
    }
    // The leading space separates the label from the prefix.
    return SPACE + label
}

// The room id is only attached when there is at least one chat message.
private fun List<AttachmentViewData>.toAttachments(roomId: String): List<Attachment> =
    this.toList()
        .map { Attachment(TEXT_TYPE, BRACKET_OPEN + it.aboId + BRACKET_CLOSE_SPACE + it.message) }
        .toMutableList()
        .apply {
            // Example: aboId "42" with message "hello" becomes text "[42] hello"; an empty list
            // yields no attachments at all.
            if (isNotEmpty()) {
                add(Attachment(LIVEROOM_TYPE, roomId))
            }
        }

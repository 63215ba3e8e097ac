/*
 * Closed set of chat screen states: interests, messages, inactive user or empty; a when over it
 * must handle all four.
 */
package app.chat.event

import conversation2.MarkAsReadData

sealed class ViewState {
    data class Interests(
        val interests: InterestsViewData,
        val header: HeaderViewData,
        val markAsReadData: MarkAsReadData?,
        val informationCards: List<Notice>,
        val displayInput: Boolean
    ) : ViewState()
    /**
     * Same fields as Interests plus hasMemberMeCallsInterests.
     */
    data class Messages(
        val messages: MessagesViewData,
        val header: HeaderViewData,
        val markAsReadData: MarkAsReadData?,
        val informationCards: List<Notice>,
        val displayInput: Boolean,
        val hasMemberMeCallsInterests: Boolean
    ) : ViewState()
    /**
     * Carries no mark-as-read data, cards or input flag, only the inactive-user content and
     * header.
     */
    data class InactiveUser(val viewData: InactiveUserViewData, val header: HeaderViewData) :
        ViewState()
    /**
     * Singleton with no data.
     */
    object Empty : ViewState()
}

/*
 * Holds constant strings for invitation action event names, one type value and message content
 * type names, grouped in nested objects.
 */
package invitations.merged

object InvitationEvents {
    object ActionEvents {
        const val displayEvent = "Invitation_Display"
        const val answerTapEvent = "AnswerInvitation_Tap"
        const val deleteTapEvent = "DeleteInvitation_Tap"
    }

    const val galbeZaType = "GalbeZa"

    object ContentTypes {
        const val textType = "Text"
        const val photoType = "Photo"
    }
}

/*
 * Groups the constant strings used as category, type and event names for this feature's event
 * reporting.
 */
package drariRex

object GalbeZaEvents {
    const val galbeZa = "GalbeZa"
    /**
     * Names of message kinds, text or photo.
     */
    object MessageType {
        const val text = "Text"
        const val photo = "Photo"
    }
    object InvitationEvents {
        const val invitationDisplay = "Invitation_Display"
        const val deleteInvitationTap = "DeleteInvitation_Tap"
        const val answerInvitationTap = "AnswerInvitation_Tap"
    }
}

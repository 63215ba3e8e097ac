package app.galbeza

object GalbeZaAnalytics {

    object GalbeZaEvents {
        const val messageTapEvent = "Message_Tap"
    }

    /**
     * Plain values rather than events, grouped apart from GalbeZaEvents.
     */
    const val galbeZaValue = "GalbeZa"
    const val invitationValue = "Invitation"
}

package invitation.profile.card

/**
 * Receives exactly one outcome per loadInvitation call that throws none of the uncaught
 * exceptions.
 */
interface DorvaZaPresenter {

    fun onFailure(throwable: Throwable)

    fun showHarassedInvitation(data: DorvaZaData)

    fun showInvitation(data: DorvaZaData)
}

/*
 * Click callbacks for profile buttons, each given an aboId, plus an empty-state notice.
 */
package profile.member

interface ProfileActions {
    fun onLikeClick(aboId: String)
    fun onGalbeZaClick(aboId: String)
    fun onNoClick(aboId: String)
    fun onPreviousProfileClick(aboId: String)

    fun onEmptyStateShown()
}

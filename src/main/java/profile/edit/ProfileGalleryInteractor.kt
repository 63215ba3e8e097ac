/*
 * Fetches the gallery for an aboId on the caller's thread and hands the pictures or the failure to
 * the view.
 */
package profile.edit

import net.jalvivia.android.app.core.ProfileGalleryException

class ProfileGalleryInteractor(
		private val presenter: ProfileGalleryView,
		private val repository: ProfileGalleryRepository
)
	: ProfileGalleryAction {

	override fun requestGallery(aboId: String) {
		try {
			repository.loadGallery(aboId).let { pictures ->
				presenter.onSuccess(pictures)
			}
		} catch (e : ProfileGalleryException) {
			presenter.onError(e)
		}
	}
}

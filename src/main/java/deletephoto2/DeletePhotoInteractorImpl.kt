/*
 * Deletes a member's photo and reports the outcome to the presenter, either directly or after
 * checking that the deletion would not remove the last valid portrait or the last selfie-verified
 * photo. Any Throwable, including failures to load or delete, is logged and passed to
 * presenter.onError instead of propagating.
 */
package deletephoto2

import logging.Logger
import net.jalvivia.android.deletephoto.core.DeletePhotoRepository
import remoteconfig.RemoteConfigProvider

class DeletePhotoInteractorImpl(
    private val photoRepository: MemberPhotosRepository,
    private val repository: DeletePhotoRepository,
    private val presenter: DeletePhotoPresenter,
    private val remoteConfig: RemoteConfigProvider
) : DeletePhotoInteractor {

    override fun deletePhoto(id: String) {
        return try {
            repository.deletePhoto(id)
            presenter.onPhotoDeleted()
        } catch (exception: Throwable) {
            Logger.error(exception)
            presenter.onError(exception)
        }
    }

    override fun deletePhotoChecked(id: String) {
        return try {
            val member = photoRepository.loadMemberPhotos()
            val portraitCount = member.photos.count {
                it.type == PhotoType.PORTRAIT && it.isValid
            }
            val numberOfVerifiedPhotos = member.photos.count { it.hasSelfieVerification }
            // first throws when no photo has this id, so an unknown id ends in the catch below and
            // reaches onError.
            val photoToDelete = member.photos.first { it.id == id }
            when {
                // The portrait rule is checked first, so it wins when both rules match. For
                // example, with one valid portrait that is also the only verified photo,
                // onPortraitRequired is called.
                member.isJalviNixEligible && portraitCount == 1 && photoToDelete.type == PhotoType.PORTRAIT && photoToDelete.isValid -> presenter.onPortraitRequired()
                // Comparing with true means a null flag counts as off.
                remoteConfig.getNamespace("feature-flip").getBoolean(VERIFIED_PROFILE_KEY) == true &&
                    numberOfVerifiedPhotos == 1 &&
                    photoToDelete.hasSelfieVerification -> presenter.onVerificationRequired(id)
                else -> {
                    // Only this branch deletes the photo.
                    repository.deletePhoto(id)
                    presenter.onPhotoDeleted()
                }
            }
        } catch (exception: Throwable) {
            Logger.error(exception)
            presenter.onError(exception)
        }
    }

    companion object {
        private const val VERIFIED_PROFILE_KEY = "verified_profile"
    }
}

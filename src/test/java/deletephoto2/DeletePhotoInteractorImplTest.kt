package deletephoto2

import net.jalvivia.android.deletephoto.core.DeletePhotoRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photodelete.PhotoDeleteController
import photodelete.PhotoDeleteEvent
import remoteconfig.MemoryRemoteConfig

/**
 * Delete a profile photo: the rules that keep the last portrait and the last verified
 * photo, reported through the screen's own PhotoDeleteController.
 */
@RunWith(RobolectricTestRunner::class)
class DeletePhotoInteractorImplTest {

    private val deleted = mutableListOf<String>()
    private val events = mutableListOf<PhotoDeleteEvent>()
    private val remoteConfig = MemoryRemoteConfig()

    private fun interactor(photos: MembersPhotos, failDelete: Boolean = false) = DeletePhotoInteractorImpl(
        photoRepository = object : MemberPhotosRepository {
            override fun loadMemberPhotos() = photos
        },
        repository = object : DeletePhotoRepository {
            override fun deletePhoto(photoId: String) {
                if (failDelete) throw DeletePhotoRepository.DeletePhotoException(message = "HTTP 500")
                deleted += photoId
            }
        },
        presenter = PhotoDeleteController { events += it },
        remoteConfig = remoteConfig
    )

    private fun portrait(id: String, valid: Boolean = true, verified: Boolean = false) =
        Photo(id, PhotoType.PORTRAIT, valid, verified)

    private fun album(id: String) = Photo(id, PhotoType.ALBUM, true, false)

    @Test
    fun deletesAPhotoAndAsksForAReload() {
        interactor(MembersPhotos(false, true, listOf(portrait("p1"), portrait("p2"), album("a1"))))
            .deletePhotoChecked("p2")

        assertEquals(listOf("p2"), deleted)
        assertEquals(listOf<PhotoDeleteEvent>(PhotoDeleteEvent.Cancel), events)
    }

    @Test
    fun keepsTheLastValidPortraitOfAMemberWhoMustHaveOne() {
        // An invalid portrait does not count as a second one.
        val photos = MembersPhotos(false, true, listOf(portrait("p1"), portrait("p2", valid = false), album("a1")))

        interactor(photos).deletePhotoChecked("p1")
        assertTrue(deleted.isEmpty())
        assertEquals(listOf<PhotoDeleteEvent>(PhotoDeleteEvent.Confirm), events)

        // Albums and the invalid portrait stay deletable, and without the mandatory-photo rule so does the portrait.
        interactor(photos).deletePhotoChecked("a1")
        interactor(photos).deletePhotoChecked("p2")
        interactor(photos.copy(isJalviNixEligible = false)).deletePhotoChecked("p1")
        assertEquals(listOf("a1", "p2", "p1"), deleted)
    }

    @Test
    fun warnsBeforeDeletingTheLastVerifiedPhotoOnlyWhenVerificationIsOn() {
        val photos = MembersPhotos(true, false, listOf(portrait("p1", verified = true), portrait("p2")))

        remoteConfig.replaceValues("feature-flip", mapOf("verified_profile" to true))
        interactor(photos).deletePhotoChecked("p1")
        assertTrue(deleted.isEmpty())
        assertEquals("p1", (events.single() as PhotoDeleteEvent.Delete).id)

        // Confirming the warning deletes without the checks.
        interactor(photos).deletePhoto("p1")
        assertEquals(listOf("p1"), deleted)

        remoteConfig.replaceValues("feature-flip", mapOf("verified_profile" to false))
        interactor(photos).deletePhotoChecked("p1")
        assertEquals(listOf("p1", "p1"), deleted)
        assertEquals(listOf(PhotoDeleteEvent.Cancel, PhotoDeleteEvent.Cancel), events.drop(1))
    }

    @Test
    fun reportsAFailedDeletionOrAnUnknownPhotoAsAnError() {
        val photos = MembersPhotos(false, false, listOf(portrait("p1"), portrait("p2")))

        interactor(photos, failDelete = true).deletePhotoChecked("p2")
        interactor(photos).deletePhotoChecked("missing")

        assertTrue(deleted.isEmpty())
        assertEquals(listOf<PhotoDeleteEvent>(PhotoDeleteEvent.Error, PhotoDeleteEvent.Error), events)
    }
}

package app.choosephoto.presentation

import app.profile.photo.ProfilePhotoInformation
import app.profile.photo.ProfilePhotoItem
import deletephoto2.PhotoType
import net.jalvivia.android.choosephoto.list.core.ChoosePhotoInteractorImpl
import net.jalvivia.android.choosephoto.list.core.ChoosePhotoRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.OffsetDateTime

/**
 * See and reorder my photos: the photo grid order, its empty slots and the actions each
 * tile allows, as the list screen's interactor and presenter build them.
 */
@RunWith(RobolectricTestRunner::class)
class ChoosePhotoPresenterImplTest {

    private val states = mutableListOf<ChoosePhotoState>()

    private fun load(information: () -> ProfilePhotoInformation) {
        val presenter = ChoosePhotoPresenterImpl({ states += it }, RuntimeEnvironment.getApplication().resources)
        ChoosePhotoInteractorImpl(presenter, object : ChoosePhotoRepository {
            override fun fetchPhotos() = information()
        }).loadPhotos()
    }

    private fun photo(id: String, type: PhotoType, approved: Boolean, main: Boolean = false) =
        ProfilePhotoItem("https://img/$id", approved, type, main, id, OffsetDateTime.parse("2024-01-01T10:00:00Z"))

    private fun grid() = (states.single() as ChoosePhotoState.Pictures).profilePicturesViewData

    @Test
    fun ordersPhotosMainFirstThenPendingAndRejectedAfterTheApprovedOnes() {
        load {
            ProfilePhotoInformation(
                listOf(
                    photo("privateAlbum", PhotoType.ALBUM, approved = false),
                    photo("rejected", PhotoType.PORTRAIT, approved = false),
                    photo("album", PhotoType.ALBUM, approved = true),
                    photo("pendingMain", PhotoType.PORTRAIT, approved = false, main = true),
                    photo("second", PhotoType.PORTRAIT, approved = true),
                    photo("main", PhotoType.PORTRAIT, approved = true, main = true),
                ),
                isJalviNix = true,
                isBrameDor = true
            )
        }

        val tiles = grid().listChoosePhotoViewData
        assertEquals(
            listOf("main", "second", "album", "pendingMain", "rejected", "privateAlbum", "", ""),
            tiles.map { it.pictureId }
        )
        // Only an approved secondary portrait can become the main photo; unapproved ones are in
        // moderation whatever their type.
        assertEquals(listOf(false, true, false, false, false, false), tiles.take(6).map { it.isSettableAsMain })
        assertEquals(listOf(false, false, false, true, true, true), tiles.take(6).map { it.isInModeration })
        assertTrue(tiles[0].isMainPicture)
        assertTrue(tiles.take(6).all { it.isJalviNix })
        assertEquals("https://img/main", grid().brameDorPictureLink)
        assertTrue(grid().brameDorToDo)
    }

    @Test
    fun listsPhotosOfTheSameKindOldestFirst() {
        fun taken(id: String, date: String) =
            ProfilePhotoItem("https://img/$id", true, PhotoType.PORTRAIT, false, id, OffsetDateTime.parse(date))
        load {
            ProfilePhotoInformation(
                listOf(
                    taken("newest", "2024-05-01T10:00:00Z"),
                    photo("main", PhotoType.PORTRAIT, approved = true, main = true),
                    taken("oldest", "2023-02-01T10:00:00Z"),
                    taken("middle", "2023-09-01T10:00:00Z"),
                ),
                isJalviNix = false,
                isBrameDor = false
            )
        }

        assertEquals(listOf("main", "oldest", "middle", "newest"), grid().listChoosePhotoViewData.take(4).map { it.pictureId })
    }

    @Test
    fun keepsAPortraitSlotFirstAndFillsTheGridWithEmptySlots() {
        load { ProfilePhotoInformation(listOf(photo("album", PhotoType.ALBUM, approved = true)), false, false) }

        val tiles = grid().listChoosePhotoViewData
        // Portrait slot, the album photo, then two empty slots up to four tiles.
        assertEquals(listOf("", "album", "", ""), tiles.map { it.pictureId })
        assertNull(grid().brameDorPictureLink)
        assertFalse(grid().brameDorToDo)
    }

    @Test
    fun addsTwoOrThreeEmptySlotsOnceTheGridIsFull() {
        fun slotsAfter(count: Int): Int {
            states.clear()
            load {
                ProfilePhotoInformation(
                    (1..count).map { photo("p$it", PhotoType.PORTRAIT, approved = true, main = it == 1) },
                    false, false
                )
            }
            return grid().listChoosePhotoViewData.count { it.pictureId.isEmpty() }
        }
        assertEquals(2, slotsAfter(2))
        assertEquals(3, slotsAfter(3))
        assertEquals(2, slotsAfter(6))
        assertEquals(3, slotsAfter(7))
        assertEquals(0, slotsAfter(25))
    }

    @Test
    fun reportsALoadingFailureAsAnErrorState() {
        load { throw ChoosePhotoRepository.ChoosePhotoException("offline") }

        assertEquals(ChoosePhotoState.ErrorState, states.single())
    }
}

/*
 * Changes the current member's main photo from a view model and reports the result through a
 * callback. The photo id is wrapped into a member update and sent with
 * `membersService.putMemberMe` on `ioContext`. The callback always runs on `mainContext` with
 * either `Success` or `Failure`.
 */
package choosephoto.mainphoto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.put.MutableMember
import net.jalvivia.android.api.xl.models.apixl.members.put.MutableMembers
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.services.MembersService

class SetAsMainPhotoViewModel(
    private val membersService: MembersService,
    private val ioContext: CoroutineContext,
    private val mainContext: CoroutineContext
) : ViewModel() {

    /**
     * Returns the launched Job, which is tied to `viewModelScope`, so the request is dropped when
     * the view model is cleared.
     */
    fun setAsMainPhoto(photoId: String, display: (MainPhotoResult) -> Unit) = viewModelScope.launch(ioContext) {
        try {
            val pictureUpdate = Picture(photoId)
            val memberUpdate = MutableMember(pictureUpdate)
            // Nesting is Picture, then MutableMember, then MutableMembers, so only the picture
            // field is carried in the update.
            val memberUpdateList = MutableMembers(memberUpdate)
            val response =  membersService.putMemberMe(memberUpdateList)
            // Switching back to `mainContext` keeps `display` on the caller's thread, while the
            // network call stays on `ioContext`.
            withContext(mainContext) {
                if (response.isSuccessful) {
                    display(MainPhotoResult.Success)
                } else {
                    display(MainPhotoResult.Failure)
                }

            }
        } catch (e: XlException) {
            // Only an XlException reaches this branch; it is logged and shown as Failure, just
            // like an unsuccessful response.
            Logger.error(e)
            withContext(mainContext) {
                display(MainPhotoResult.Failure)
            }
        }
    }
}

/*
 * Popup rule that offers a photo reminder dialog when isDontAsk is false and the fetched member
 * reports no main photo. The eligibility check performs a members request through fetchMember.
 * Show only creates a new PhotoReminderPopupFragment and adds it under a fixed tag.
 */
package popup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.services.MembersService
import photo.reminder.PhotoReminderPopupFragment
import photo.PhotoReminderStore

class PhotoReminderPopupRule(
  private val membersService: MembersService,
  private val photoReminderState: PhotoReminderStore
) : PopupRule {

  private var dialogTag: String = "PHOTO_REMINDER_DIALOG_TAG"

  /**
   * The isDontAsk check comes first, so the members request is skipped when it returns true. A
   * null member is treated as not eligible.
   */
  override fun isEligible(): Boolean = !photoReminderState.isDontAsk() && fetchMember()?.hasNoMainPhoto() == true

  override fun show(fragmentManager: FragmentManager) {
    createDialog().showDialog(fragmentManager, dialogTag)
  }

  private fun createDialog(): DialogFragment = PhotoReminderPopupFragment()

  /**
   * Turns network exceptions, unsuccessful responses, a null body and errors while reading members
   * into IllegalStateException, so one catch logs them all and returns null.
   */
  private fun fetchMember(): Member? {
    return try {
      val response = try {
        membersService.getMembers()
      } catch (e: XlException) {
        throw IllegalStateException("Network error", e)
      }
      if (!response.isSuccessful()) {
        throw IllegalStateException("Request not successful (${response.status})", response.cause)
      }
      try {
        (response.body ?: throw IllegalStateException("Body is null", response.cause)).members
      } catch (e: Throwable) {
        throw IllegalStateException("Parsing error", e)
      }
    } catch (exception: IllegalStateException) {
      Logger.error(exception, "member me not found ")
      null
    }
  }
}

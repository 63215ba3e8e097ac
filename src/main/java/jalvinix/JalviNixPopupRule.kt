/*
 * Popup rule that fetches the current member and counts the user as eligible when the member has
 * no pictures and has the eligibility flag. Showing it starts the photo-mandatory activity as the
 * root of a fresh task.
 */
package jalvinix

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import logging.Logger
import app.navigation.AppRouter
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.services.MembersService
import popup.PopupRule

class JalviNixPopupRule internal constructor(
    private val context: Context,
    private val router: AppRouter,
    private val membersService: MembersService
) : PopupRule {

    /**
     * When getMember returns null, the comparison with true yields false.
     */
    override fun isEligible(): Boolean =
        getMember()?.let { member ->
            member.pictures.isNullOrEmpty() && member.isJalviNixEligible
        } == true

    override fun show(fragmentManager: FragmentManager) {
        // NEW_TASK together with CLEAR_TASK clears any existing task, so the new activity becomes
        // its root.
        router.eventNavigation.createPhotoMandatoryIntent().apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.also { intent ->
            context.startActivity(intent)
        }
    }

    /**
     * Network errors, failed responses, a null body and parse errors are each wrapped in
     * IllegalStateException. The outer catch then logs once and returns null. Exceptions from
     * getMembers other than XlException are not wrapped here.
     */
    private fun getMember(): Member? =
        try {
            val response = try {
                membersService.getMembers()
            } catch (e: XlException) {
                throw IllegalStateException("Network error", e)
            }
            if (!response.isSuccessful) {
                throw IllegalStateException(
                    "Request not successful (${response.code})",
                    response.cause
                )
            }
            // A null body throws inside this try, so it reaches the log as "Parsing error"
            // wrapping "Body is null".
            try {
                (response.body ?: throw IllegalStateException("Body is null", response.cause)).members
            } catch (e: Throwable) {
                throw IllegalStateException("Parsing error", e)
            }
        } catch (e: IllegalStateException) {
            Logger.warn(e, "member me not found ")
            null
        }
}

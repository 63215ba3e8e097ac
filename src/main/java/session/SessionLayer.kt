package session

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import api.endpoints.AccountApi
import app.navigation.AppRouter
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import popup.PopupRule

/**
 * First layer of a session: an account whose profile capture is not completed (the account's
 * profile_capture_completed) is sent back to the profile capture, as a fresh task, before any other
 * layer. The capture marks the account completed when it ends.
 */
class SessionLayer(
    private val context: Context,
    private val router: AppRouter,
    private val accountService: AccountApi
) : PopupRule {

    /**
     * A failed or unreadable account call makes the layer ineligible.
     */
    override fun isEligible(): Boolean =
        try {
            accountService.getUserInfoAccount()
                .takeIf { it.isSuccessful }
                ?.body
                ?.userInfoAccount
                ?.profile_capture_completed == false
        } catch (e: XlException) {
            Logger.warn(e, "account not found")
            false
        }

    override fun show(fragmentManager: FragmentManager) {
        router.preferencesNavigation.criteria().apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.also { intent ->
            context.startActivity(intent)
        }
    }
}

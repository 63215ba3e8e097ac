package session

import android.content.Context
import androidx.fragment.app.FragmentManager
import api.endpoints.AccountApi
import app.navigation.AppRouter
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import popup.PopupRule

/**
 * First layer of a session: an account whose profile capture is not completed (the account's
 * profile_capture_completed) is sent back to the profile capture, before any other layer. The
 * capture opens over the main screen, which the member is back on (discover) when the capture ends
 * and marks the account completed.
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
        context.startActivity(router.preferencesNavigation.criteria())
    }
}

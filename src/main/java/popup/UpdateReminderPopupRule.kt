/*
 * Popup rule that shows an update dialog when the reminder is not marked dismissed and the remote
 * config's last_update number exceeds the app version.
 */
package popup

import androidx.fragment.app.FragmentManager
import logging.Logger
import remoteconfig.RemoteConfigProvider

class UpdateReminderPopupRule(
    private val remoteConfig: RemoteConfigProvider,
    private val state: UpdateReminderState,
    private val appVersion: AppVersionProvider
) : PopupRule {

    private var dialogTag: String = "UPDATE_AVAILABLE_DIALOG_TAG"

    /**
     * A null dismissed value counts as not dismissed. The remote config is only consulted when the
     * value is not true.
     */
    override fun isEligible(): Boolean = state.getDismissed() != true && isUpdateAvailable()

    override fun show(fragmentManager: FragmentManager) {
        UpdateDialog().showDialog(fragmentManager, dialogTag)
    }

    /**
     * A non-integer last_update is logged and treated as absent. For example, "42" gives 42, while
     * "4.2" throws NumberFormatException and gives null.
     */
    private fun getLastUpdate(): Int? {
        return try {
            remoteConfig.getNamespace("version").getString("last_update")?.toInt()
        } catch (exception: NumberFormatException) {
            Logger.withTag("UpdateReminderPopupRule").error(exception)
            null
        }
    }

    /**
     * True only when both numbers exist and the app version is strictly lower. For example,
     * version 41 with last update 42 gives true, while 42 with 42 gives false.
     */
    private fun isUpdateAvailable() = getLastUpdate().let { value ->
        appVersion.version().let { version -> value != null && version != null && version < value }
    }
}

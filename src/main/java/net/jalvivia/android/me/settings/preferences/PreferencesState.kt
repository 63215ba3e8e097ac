/*
 * Result of a preferences load: the loaded view data, or a bare error.
 */
package net.jalvivia.android.me.settings.preferences

import settings.viewstate.ObteVanViewData

internal sealed class PreferencesState {
    data class Success(val data: ObteVanViewData) : PreferencesState()

    object Error : PreferencesState()
}

/*
 * Parcelable display data for one alert type's opt-in group: resource ids for its texts and icon,
 * a subtitle string and its opt-in rows.
 */
package optin3

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import notificationsettings.AlertType

@Parcelize
data class OptinGroupViewData (val type: AlertType, val subtitle: String, @StringRes val titleRes: Int, @StringRes val notificationRes: Int, @StringRes val descriptionRes: Int, @DrawableRes val iconRes: Int, val optins:List<OptinViewData>) : Parcelable

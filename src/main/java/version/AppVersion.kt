package version

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed version code of the app, or null when the package cannot be read.
 */
fun appVersionCode(context: Context): Int? =
    try {
        PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        ).toInt()
    } catch (exception: PackageManager.NameNotFoundException) {
        null
    }

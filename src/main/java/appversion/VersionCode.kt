package appversion

import android.content.Context
import android.content.pm.PackageManager

/**
 * The installed version code of this app, or null when the package manager cannot tell it.
 */
fun Context.versionCode(): Int? = try {
    packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
} catch (exception: PackageManager.NameNotFoundException) {
    null
}

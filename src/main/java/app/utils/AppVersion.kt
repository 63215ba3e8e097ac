package app.utils

import android.content.Context

/**
 * The installed version name of the app, or null when the package manager has none.
 */
fun Context.appVersionName(): String? = packageManager.getPackageInfo(packageName, 0).versionName

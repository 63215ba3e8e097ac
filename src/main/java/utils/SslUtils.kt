package utils

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Build facts read from the installed package.
 */
object SslUtils {
    /**
     * True for a debuggable build, where the HTTP clients log their traffic.
     */
    @JvmStatic
    fun isDebug(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * True for a test-only build (android:testOnly).
     */
    @JvmStatic
    fun isTest(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_TEST_ONLY != 0

    @JvmStatic
    fun appVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

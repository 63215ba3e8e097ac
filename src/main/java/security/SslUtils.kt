package security

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Build facts read from the installed package: debuggable builds log and allow screen capture,
 * other builds keep call and room screens out of screenshots.
 */
object SslUtils {
    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun isScreenCaptureAllowed(context: Context): Boolean = isDebuggable(context)

    @JvmStatic
    fun isSecureScreenEnabled(context: Context): Boolean = !isScreenCaptureAllowed(context)

    @JvmStatic
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

/*
 * Returns the AD_SERVICES SDK extension version, or 0 below API 30, where SdkExtensions cannot be
 * queried.
 */
package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

object SdkExtensionVersion {

    fun version(): Int {
        return if (Build.VERSION.SDK_INT >= 30) {
            Api30Extensions.version()
        } else 0
    }

    @RequiresApi(30)
    object Api30Extensions {
        /**
         * Keeps this API 30 call from being inlined into code that also runs on older devices.
         */
        @DoNotInline
        fun version() = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
    }
}

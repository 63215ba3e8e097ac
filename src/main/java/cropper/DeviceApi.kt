/*
 * Device checks. isEnabled and isSupported always return true, and the other two compare SDK_INT
 * with API 26 and API 29.
 */
package cropper

import android.os.Build

internal object DeviceApi {

  fun isEnabled(): Boolean = true

  fun isSupported(): Boolean = true

  fun isApi26OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

  fun isApi29OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

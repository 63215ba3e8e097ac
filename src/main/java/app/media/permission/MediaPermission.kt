/*
 * Picks the runtime permission for reading images: READ_MEDIA_IMAGES from API 33 (Tiramisu)
 * upward, READ_EXTERNAL_STORAGE below that.
 */
package app.media.permission

import android.os.Build

object MediaPermission {

    val permission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            "android.permission.READ_MEDIA_IMAGES"
        } else {
            "android.permission.READ_EXTERNAL_STORAGE"
        }

}

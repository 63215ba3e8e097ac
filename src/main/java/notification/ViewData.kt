package notification

import android.graphics.Bitmap

/**
 * What an in-app notification shows: a title, a message, a small icon and an optional picture.
 * The status listeners fill one instance per event and hand it to a [ViewDataSender].
 */
class ViewData(
    var title: String?,
    var message: String?,
    var iconRes: Int?,
    var bitmap: Bitmap?
)

package calls

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R

/**
 * What the incoming-call popup shows for each kind of call: its subtitle and icon, and the picture
 * used when the caller's photo can't be loaded.
 */
data class CallsConfiguration(
    @StringRes val audioSubtitle: Int = R.string.call_audio,
    @StringRes val videoSubtitle: Int = R.string.call_video,
    @DrawableRes val audioIcon: Int = R.drawable.ic_call_audio,
    @DrawableRes val videoIcon: Int = R.drawable.ic_call_video,
    @DrawableRes val fallbackCallerImage: Int = R.drawable.avatar_placeholder
)

package animation

import android.content.Context
import android.provider.Settings

/**
 * The system's animator duration scale (developer options); 0 when animations are turned off.
 */
fun animatorDurationScale(context: Context): Float =
    Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

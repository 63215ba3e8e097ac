package activityutil

import android.content.Context
import android.content.Intent

internal fun Context.buildIntentStack(base: Intent, deep: Intent?): Array<Intent> {

    // if the deep intent is null the stack is only composed of the base intent
    if (deep == null) {
        return arrayOf(base)
    }


    // Handle pending navigation: check if the deep must be placed over the base destination
    val mainActivity = base.resolveActivity(packageManager)
    // Both intents are resolved against the package manager; an intent that resolves to nothing
    // gives null.
    val startActivity = deep.resolveActivity(packageManager)

    return when (startActivity) {
        // If the deep intent opens the same activity as the base, only deep is started so that
        // activity is not stacked twice. Two unresolvable intents also match here, since both are
        // null.
        mainActivity -> arrayOf(deep)
        else -> arrayOf(base, deep)
    }
}

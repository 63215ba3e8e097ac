/*
 * Turns URLs and Intents into screen-name paths and reports them through EventTracker.openScreen.
 * Intent path segments made only of digits, and URL path segments that are a single {placeholder},
 * become :id, so pages for different items share one name. An optional suffix is appended after #.
 * AppTrackerUtils exposes the same calls as static methods for Java callers.
 */
package app.tracker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Locale

/**
 * Intent actions with this prefix become screen names, e.g. "net.jalvivia.android.action.SEARCH"
 * gives "search".
 */
private const val ACTION_PREFIX = "net.jalvivia.android.action."
private val NUMERIC_SEGMENT_REGEX = "\\d+".toRegex()
private val PLACEHOLDER_REGEX = "\\{\\w+\\}".toRegex()

@JvmOverloads
fun EventTracker.trackUrl(url: String?, suffix: String? = null) {
    if (url != null) {
        url.buildUriPath(suffix)?.let {
            openScreen(it)
        }
    }
}

@JvmOverloads
fun EventTracker.trackIntent(intent: Intent?, suffix: String? = null) {
    if (intent != null) {
        intent.buildIntentPath(suffix)?.let {
            openScreen(it)
        }
    }
}

fun Intent.buildIntentPath(suffix: String? = null): String? {
    val action = this.action
    // The data URI takes priority over the action; for example, a data path /items/42 becomes
    // /items/:id.
    val path = if (data != null) {
        data!!.pathSegments.joinToString(separator = "/", prefix = "/") {
            if (NUMERIC_SEGMENT_REGEX.matches(it)) ":id" else it
        }
    } else if (action?.startsWith(ACTION_PREFIX) == true) {
        action.removePrefix(ACTION_PREFIX).lowercase(Locale.getDefault())
    } else {
        null
    }
    // With a null path the result is null, so no screen opens.
    return if (path != null && suffix != null) "$path#$suffix" else path
}

fun String.buildUriPath(suffix: String? = null): String? {
    val uri = Uri.parse(this)
    // For example, "/user/{userId}/posts" gives "/user/:id/posts", while digit-only segments are
    // left as they are.
    val path = uri?.pathSegments?.joinToString(separator = "/", prefix = "/") {
        if (PLACEHOLDER_REGEX.matches(it)) ":id" else it
    }
    return if (suffix != null) "$path#$suffix" else path
}

fun EventTracker.trackDestination(route: String?) = trackUrl(route)

object AppTrackerUtils {
    @JvmStatic
    @JvmOverloads
    fun trackIntent(tracker: EventTracker, intent: Intent?, suffix: String? = null) =
        tracker.trackIntent(intent, suffix)

    /**
     * Tracks the screen of the activity the user comes back to, e.g. when a dialog closes.
     */
    @JvmStatic
    fun trackResume(context: Context) {
        (context as? Activity)?.let {
            // Fetches the tracker from the service locator at call time; contexts that are not an
            // Activity are ignored.
            trackIntent(locator.ServiceLocator.get(EventTracker::class.java), it.intent)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun buildIntentPath(intent: Intent, suffix: String? = null): String =
        intent.buildIntentPath(suffix).toString()
}

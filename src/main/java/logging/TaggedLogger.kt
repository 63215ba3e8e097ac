package logging

import android.util.Log

/**
 * The release logger: only warnings and errors reach logcat, always under [tag].
 */
class TaggedLogger(tag: String) : LogHelper(tag, Log.WARN)

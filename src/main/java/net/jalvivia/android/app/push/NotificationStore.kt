package net.jalvivia.android.app.push

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import push.LogContext

/**
 * Keeps one string set of notification entries per group, each stored as "id|title|text".
 */
class NotificationStore(
    private val group: String,
    private val preferences: SharedPreferences,
) {

    companion object {

        fun create(group: String, context: Context): NotificationStore {
            val preferences =
                context.getSharedPreferences("notification_data", Context.MODE_PRIVATE)
            return NotificationStore(group, preferences)
        }

    }

    /**
     * Returns every stored entry for the group, including the one just added; entries that split
     * into fewer than three parts are dropped.
     */
    fun addEntries(data: LogContext): List<LogContext> {
        // Set addition drops an entry identical to one already stored; a "|" inside the title or text
        // shifts the parsed fields.
        val entries = preferences.getStringSet(group, mutableSetOf())!! +
            listOf(data.notificationId, data.title.orEmpty(), data.text.orEmpty())
                .joinToString(separator = "|")
        preferences.edit {
            putStringSet(group, entries)
        }
        return entries.mapNotNull { parseEntry(it) }
    }

    fun clear() {
        preferences.edit { remove(group) }
    }

    private fun parseEntry(entry: String): LogContext? {
        val parts = entry.split("|")
        return if (parts.size >= 3) LogContext(parts[0], parts[1], parts[2]) else null
    }

    /**
     * A null id removes only entries whose parsed id is null; entries that fail to parse are kept.
     */
    fun removeEntries(notificationId: String?) {
        // Builds a new set instead of editing the one read back, since SharedPreferences forbids
        // changing that instance.
        val entries = preferences.getStringSet(group, mutableSetOf())!!
            .toSet()
            .filter { parseEntry(it)?.notificationId != notificationId }
            .toSet()
        preferences.edit { putStringSet(group, entries) }
    }

}

package app.data.cursor

import android.database.Cursor

/**
 * Each getter checks isNull first, so a SQL NULL column yields null instead of whatever the plain
 * getter would return for it.
 */
fun Cursor.getBlobOrNull(index: Int): ByteArray? {
    return if (isNull(index)) {
        null
    } else {
        getBlob(index)
    }
}

fun Cursor.getDoubleOrNull(index: Int): Double? {
    return if (isNull(index)) {
        null
    } else {
        getDouble(index)
    }
}

fun Cursor.getFloatOrNull(index: Int): Float? {
    return if (isNull(index)) {
        null
    } else {
        getFloat(index)
    }
}

fun Cursor.getIntOrNull(index: Int): Int? {
    return if (isNull(index)) {
        null
    } else {
        getInt(index)
    }
}

fun Cursor.getLongOrNull(index: Int): Long? {
    return if (isNull(index)) {
        null
    } else {
        getLong(index)
    }
}

fun Cursor.getShortOrNull(index: Int): Short? {
    return if (isNull(index)) {
        null
    } else {
        getShort(index)
    }
}

fun Cursor.getStringOrNull(index: Int): String? {
    return if (isNull(index)) {
        null
    } else {
        getString(index)
    }
}

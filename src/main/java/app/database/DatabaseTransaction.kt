/*
 * Runs body inside a SQLite transaction, marking it successful only if body returns, and always
 * ending it.
 */
package app.database

import android.database.sqlite.SQLiteDatabase

inline fun <T> SQLiteDatabase.withTransaction(
    exclusive: Boolean = true,
    body: (SQLiteDatabase) -> T
): T {
    if (exclusive) beginTransaction() else beginTransactionNonExclusive()
    return try {
        body(this).also { setTransactionSuccessful() }
    } finally {
        endTransaction()
    }
}

/*
 * Sets a SQLite cursor's forward-only window filling on API 28 and newer, and does nothing on
 * older versions.
 */
package app.database;

import android.database.sqlite.SQLiteCursor;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class CursorCompat {

    public static void setForwardOnly(@NonNull SQLiteCursor cursor, boolean forwardOnly) {
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Impl.setForwardOnly(cursor, forwardOnly);
        }
    }

    /**
     * The API 28 call sits in this nested class so it is reached only after the version check in
     * setForwardOnly.
     */
    @RequiresApi(28)
    public static class Api28Impl {

        @DoNotInline
        public static void setForwardOnly(SQLiteCursor cursor, boolean forwardOnly) {
            cursor.setFillWindowForwardOnly(forwardOnly);
        }
    }
}

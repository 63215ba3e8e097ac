/*
 * Builds a cache directory path by adding a cs subfolder under a parent directory, and pairs it
 * with a FileSystem. The Context constructor uses the app's private files directory as that
 * parent.
 */
package app.telemetry;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.File;

import format.StringFormatter;
import storage.FileSystem;
import app.tcf.Builders;

public final class CacheLocation {

    public final String cacheDir;
    public final FileSystem fileSystem;

    @VisibleForTesting
    public CacheLocation(@NonNull FileSystem fileSystem, @NonNull String cacheDir) {
        this.fileSystem = fileSystem;
        String parentDir = Builders.of(cacheDir).toString();
        // The separator and cs are joined after the parent built by Builders.of, so the stored
        // path ends in the cs folder.
        this.cacheDir = StringFormatter.join(parentDir, File.separator, "cs");
    }

    public CacheLocation(@NonNull Context context) {
        this(new FileSystem(), context.getFilesDir().getAbsolutePath());
    }
}

/*
 * Exposes remote config namespaces, each named by the URI's last path segment. query returns one
 * key/value row per entry, and insert merges the given values into the namespace and saves the
 * result; update and delete are refused. The store is created lazily and shared. onCreate
 * registers the lifecycle observer that shows the environment toast each time the app starts.
 */
package net.jalvivia.android.companion.backdoor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.lifecycle.ProcessLifecycleOwner;

import stringutil.Joiner;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import logging.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import remoteconfig.MemoryRemoteConfig;
import remoteconfig.PersistentRemoteConfig;
import remoteconfig.RemoteConfig;

/**
 * Permet d’afficher ou d’altérer la configuration distante, par namespace.
 */
public class RemoteConfigFileProvider extends ContentProvider {

    public RemoteConfig configStore;

    /**
     * Built on first call as a persistent store wrapping an in-memory one, using the provider's
     * context. query, insert and the lifecycle observer all use this same instance.
     */
    public final RemoteConfig getConfigStore() {
        if (configStore == null) {
            configStore = new PersistentRemoteConfig(new MemoryRemoteConfig(), getContext());
        }
        return configStore;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return "application/remote-config";
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        if (values == null) {
            return null;
        }
        // A URI ending in /__internal__ targets the "__internal__" namespace. A URI with no path
        // segment is ignored and null is returned.
        String namespace = uri.getLastPathSegment();
        if (namespace == null) {
            return null;
        }
        // Existing entries are copied first, so insert merges: keys absent from the ContentValues
        // are kept and given keys overwrite. Existing {a=1, b=2} plus {b=3} becomes {a=1, b=3}.
        Map<String, Object> newValues = new HashMap<>(
                getConfigStore().getNamespace(namespace).getAll()
        );
        for (String key : values.keySet()) {
            newValues.put(key, values.get(key));
        }

        Logger.instance.tag("backdoor").log(Joiner.join(namespace, ": ").append(newValues.toString()).toString());

        Context context = getContext();
        if (context != null) {
            // Observers registered on this URI are told of the change; this is skipped when the
            // provider has no context.
            context.getContentResolver().notifyChange(uri, null);
        }

        // The whole merged map is passed to replaceValues.
        getConfigStore().replaceValues(namespace, newValues);

        return uri;
    }

    @Override
    public boolean onCreate() {
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(new ApplicationLifecycle(getContext(), () -> getConfigStore()));
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        String namespace = uri.getLastPathSegment();
        if (namespace == null) {
            return null;
        }
        Map<String, Object> values = getConfigStore().getNamespace(namespace).getAll();
        // Columns are key and value, and capacity is the entry count. An empty namespace gives an
        // empty cursor rather than null.
        MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"}, values.size());
        for (String key : (Set<String>) values.keySet()) {
            cursor.addRow(new Object[]{key, values.get(key)});
        }
        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

}

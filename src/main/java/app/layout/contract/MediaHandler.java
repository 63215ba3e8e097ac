/*
 * Base for message actions that carry media, gating them on the media URL and on whether the media
 * is available locally. validate stores the asset folder and returns 0 when there is no media,
 * when the URL check passes, or when the media type is "image"; otherwise it logs and returns 2.
 * isReady later relies on that stored folder, treating a file already present there as ready and
 * otherwise deferring to PermissionChecker.
 */
package app.layout.contract;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.UAirship;

import logging.Logger;

import jr.AssetFolder;

import gs.PermissionChecker;

public abstract class MediaHandler extends MediaAction {
    public final MediaMessage message;
    public final MediaInfo mediaInfo;
    public AssetFolder assets;

    public MediaHandler(@NonNull MediaMessage mediaMessage, @Nullable MediaInfo mediaInfo) {
        this.message = mediaMessage;
        this.mediaInfo = mediaInfo;
    }

    public static boolean isUrlAllowed(String str) {
        // Returns whatever the UAirship chain Y().H().g reports for the URL with argument 2.
        return UAirship.Y().H().g(str, 2);
    }

    @Override
    public int validate(@NonNull Context context, @NonNull AssetFolder assets) {
        // Stored before any early return, so isReady can look for cached files even when there is
        // no media.
        this.assets = assets;
        MediaInfo info = this.mediaInfo;
        if (info == null) {
            return 0;
        }
        // Image media skips the URL check, so a disallowed URL still passes when the type is
        // "image".
        if (isUrlAllowed(info.getUrl()) || "image".equals(this.mediaInfo.getType())) {
            return 0;
        }
        Logger.instance.e("URL not allowed. Unable to load: %s", this.mediaInfo.getUrl());
        return 2;
    }

    @Override
    @androidx.annotation.CallSuper
    public boolean isReady(@NonNull Context context) {
        boolean cached = false;
        if (!super.isReady(context)) {
            return false;
        }
        // Without media, readiness depends only on the superclass check that has already passed.
        if (this.mediaInfo == null) {
            return true;
        }
        // If validate has not run yet, assets is null and the method falls through to
        // PermissionChecker.
        if (this.assets != null && this.assets.getFile(this.mediaInfo.getUrl()).exists()) {
            cached = true;
        }
        // Media not cached locally has to be fetched, so defer to the checker
        return cached ? true : PermissionChecker.getInstance().check(context);
    }

    @Nullable
    public AssetFolder getAssets() {
        return this.assets;
    }

    @NonNull
    public MediaMessage getMessage() {
        return this.message;
    }

    @Override
    @androidx.annotation.CallSuper
    public void onRelease(@NonNull Context context) {
    }
}

/*
 * Splits web assets whose paths are not yet in a path registry into remote, local and unknown
 * lists, using the classifier's scheme code, and later records the local assets in that registry.
 * Factory.create does the sorting once and hands fresh mutable lists to the constructor.
 * cacheAssets then reads the local list and writes into the same registry that the factory
 * checked.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.InvalidPropertiesFormatException;
import java.util.List;

import logging.Logger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewAssetsProcessor {

    @NotNull
    public final PathRegistry assetsCache;

    @NotNull
    public final List<WebAsset> localAssets;

    @NotNull
    public final List<WebAsset> remoteAssets;

    @NotNull
    public final List<WebAsset> unknownAssets;

    public static final class Factory {

        /**
         * Assets whose path the registry already has are dropped, and each remaining asset lands
         * in at most one list.
         */
        @NotNull
        public static WebViewAssetsProcessor create(@NotNull PathRegistry webViewAssetsCache, @NotNull List assets) {
            Intrinsics.checkNotNullParameter(webViewAssetsCache, "webViewAssetsCache");
            Intrinsics.checkNotNullParameter(assets, "assets");
            ArrayList remote = new ArrayList();
            ArrayList local = new ArrayList();
            ArrayList unknown = new ArrayList();
            Logger logger = new Logger("WebViewAssetsProcessor");
            // Sort the assets that are not cached yet by the scheme of their url
            for (WebAsset webAsset : (List<WebAsset>) assets) {
                if (!webViewAssetsCache.hasPath(webAsset.path)) {
                    try {
                        int scheme = SchemeClassifier.classify(webAsset.getUrl());
                        // Code 0 goes to local, 1 goes to unknown and 2 goes to remote. Any other
                        // code only logs a warning, and that asset is left out of every list.
                        if (scheme == 0) {
                            local.add(webAsset);
                        } else if (scheme == 1) {
                            unknown.add(webAsset);
                        } else if (scheme != 2) {
                            logger.warn("Invalid asset found: " + webAsset.path);
                        } else {
                            remote.add(webAsset);
                        }
                    } catch (InvalidPropertiesFormatException e) {
                        // A classification failure is logged and the loop moves on to the next
                        // asset, so one bad url does not abort the whole list.
                        logger.error(e, "Unknown scheme encountered for asset " + webAsset.path);
                    }
                }
            }
            // The argument order is remote, local, unknown, which matches the constructor's
            // parameter order.
            return new WebViewAssetsProcessor(webViewAssetsCache, kotlin.collections.CollectionsKt.toMutableList(remote), kotlin.collections.CollectionsKt.toMutableList(local), kotlin.collections.CollectionsKt.toMutableList(unknown));
        }
    }

    public WebViewAssetsProcessor(PathRegistry pathRegistry, List<WebAsset> list, List<WebAsset> list2, List<WebAsset> list3) {
        this.assetsCache = pathRegistry;
        this.remoteAssets = list;
        this.localAssets = list2;
        this.unknownAssets = list3;
    }

    public WebViewAssetsProcessor(PathRegistry pathRegistry, List list, List list2, List list3, int i) {
        this(pathRegistry, list, list2, list3);
    }

    /**
     * Does nothing unless value is null; in that case it reports the local asset paths and
     * registers each of them in the path registry.
     */
    public final void cacheAssets(@Nullable String value) {
        if (value == null) {
            Tracker tracker = Tracker.instance;
            // The tracking event is sent only when a tracker instance exists, but the registration
            // below happens either way.
            if (tracker != null) {
                List<WebAsset> list = this.localAssets;
                ArrayList paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (WebAsset webAsset : list) {
                    paths.add(webAsset.path);
                }
                tracker.track(new AssetListEvent((String[]) paths.toArray(new String[0])));
            }
            for (WebAsset webAsset : this.localAssets) {
                PathRegistry pathRegistry = this.assetsCache;
                String path = webAsset.path;
                pathRegistry.getClass();
                Intrinsics.checkNotNullParameter(path, "path");
                Intrinsics.checkNotNullParameter("", "hash");
                pathRegistry.entries.put(path, "");
            }
        }
    }
}

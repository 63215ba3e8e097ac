package net.jalvivia.android.inboxplugin.giphy.input.core;

import java.util.List;

import app.giphy.model.GiphyItem;
import androidx.annotation.Nullable;

/**
 * Search for GIFs; every failure reaches callers as GenericException.
 */
public interface GiphyInputRepository {
    class GenericException extends Exception {
        public GenericException(String s) {
            super(s);
        }

        public GenericException(Throwable t) {
            super(t);
        }
    }

    /**
     * The lang parameter carries the Nullable annotation and may be passed on to the request
     * unchanged.
     */
    List<GiphyItem> searchGifs(String query, @Nullable String lang) throws GenericException;
}

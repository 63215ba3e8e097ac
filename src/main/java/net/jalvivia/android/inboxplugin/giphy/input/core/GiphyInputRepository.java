package net.jalvivia.android.inboxplugin.giphy.input.core;

import java.util.List;

import app.giphy.model.GiphyItem;
import l0.q0_2;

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
     * The lang parameter carries the q0_2 annotation and may be passed on to the request
     * unchanged.
     */
    List<GiphyItem> searchGifs(String query, @q0_2 String lang) throws GenericException;
}

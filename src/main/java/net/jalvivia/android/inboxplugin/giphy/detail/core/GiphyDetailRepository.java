/*
 * Contract for fetching one GIF by id, where any failure is reported as the checked
 * GiphyException, built from a message or from a wrapped cause.
 */
package net.jalvivia.android.inboxplugin.giphy.detail.core;

import app.giphy.model.GiphyItem;

public interface GiphyDetailRepository {
    class GiphyException extends Exception {
        public GiphyException(String s) {
            super(s);
        }

        public GiphyException(Throwable t) {
            super(t);
        }
    }

    GiphyItem getGif(String id) throws GiphyException;
}

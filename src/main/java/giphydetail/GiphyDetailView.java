package giphydetail;

import app.giphy.model.GiphyItem;

/**
 * What the GIF detail presenter shows: loading, the loaded GIF, or the failure.
 */
public interface GiphyDetailView {
    void showLoading();

    void showGiphy(GiphyItem giphy);

    void showError(Throwable error);
}

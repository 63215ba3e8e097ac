package giphyinput;

import java.util.List;

import app.giphy.model.GiphyItem;

/**
 * What the GIF search shows: nothing to search, the search running, its results, its failure.
 */
public interface GiphyInputView {

    void showEmpty();

    void showLoading();

    void showResults(List<GiphyItem> results);

    void showError(Exception error);
}

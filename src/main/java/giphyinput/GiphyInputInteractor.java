package giphyinput;

import androidx.annotation.Nullable;

/**
 * Searches GIFs for a query, in a language when one is given.
 */
public interface GiphyInputInteractor {

    void onSearch(String query, @Nullable String lang);
}

package giphycommon;

import androidx.annotation.Nullable;

import app.giphy.model.GiphyItem;

/**
 * Told which GIF was tapped; the item is null when the view has no GIF loaded.
 */
public interface OnGiphyClickListener {
    void onGiphyClick(@Nullable GiphyItem giphyItem);
}

/*
 * Rejects a missing or empty GIF id; otherwise marks the view as loading and then shows either the
 * repository's item or its GiphyException. The repository is called directly, so the method
 * returns only after the lookup ends.
 */
package net.jalvivia.android.inboxplugin.giphy.detail.core;

import giphydetail.GiphyDetailView;
import inbox.interactor.InvitationInteractor;
import app.giphy.model.GiphyItem;

public class GiphyDetailPresenter implements InvitationInteractor {

    public final GiphyDetailView view;
    public final GiphyDetailRepository repository;

    public GiphyDetailPresenter(GiphyDetailView view, GiphyDetailRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void getGiphyById(String giphyId) {
        // Invalid ids skip showLoading. A blank id like " " is not empty, so it still reaches the
        // repository.
        if (giphyId == null) {
            view.showError(new IllegalArgumentException("id null"));
            return;
        }
        if (giphyId.isEmpty()) {
            view.showError(new IllegalArgumentException("id is empty"));
            return;
        }
        view.showLoading();
        try {
            GiphyItem giphy = repository.getGif(giphyId);
            view.showGiphy(giphy);
        } catch (GiphyDetailRepository.GiphyException error) {
            view.showError(error);
        }
    }
}

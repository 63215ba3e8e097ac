/*
 * Validates a search query, shows loading, then asks the repository for results with diacritics
 * removed and passes the list or the error to the view. Validation uses the raw query; only the
 * repository sees the normalized one.
 */
package net.jalvivia.android.inboxplugin.giphy.input.core;

import giphyinput.GiphyInputInteractor;
import giphyinput.GiphyInputView;
import app.giphy.model.GiphyItem;
import java.text.Normalizer;
import java.util.List;
import androidx.annotation.Nullable;

public class GiphyInputPresenter implements GiphyInputInteractor {
	public final GiphyInputView view;
	public final GiphyInputRepository repository;

	public GiphyInputPresenter(GiphyInputView view, GiphyInputRepository repository) {
		this.view = view;
		this.repository = repository;
	}

	@Override
	public void onSearch(String query, @Nullable String lang) {
		if (!isValidQuery(query)) {
			view.showEmpty();
			return;
		}
		view.showLoading();
		search(query, lang);
	}

	public final void search(String query, @Nullable String lang) {
		try {
			List<GiphyItem> results = repository.searchGifs(normalize(query), lang);
			view.showResults(results);
		} catch (GiphyInputRepository.GenericException e) {
			view.showError(e);
		}
	}

	// strips diacritics from the query
	public final String normalize(String query) {
		// NFD splits each accented letter into a base letter plus a combining mark, and the regex
		// then drops the mark, so "café" becomes "cafe".
		String normalized = Normalizer.normalize(query, Normalizer.Form.NFD);
		return normalized.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
	}

	public final boolean isValidQuery(String query) {
		// Whitespace-only input such as "  " trims to length 0 and counts as invalid.
		return query != null && query.trim().length() > 0;
	}
}

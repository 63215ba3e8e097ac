/*
 * Searches GIFs through a Retrofit service, always sending the "g" rating and the configured API
 * key, and parses the returned list into GiphyItems. HTTP and I/O failures become
 * GenericException, while a response without a body yields an empty list.
 */
package net.jalvivia.android.inboxplugin.giphy.input.repository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.giphy2.GiphyConfig;
import giphy.parsing.GiphyParserKt;
import app.giphy.model.GiphyItem;
import androidx.annotation.Nullable;

import net.jalvivia.android.inboxplugin.giphy.common.repository.GifList;
import net.jalvivia.android.inboxplugin.giphy.input.core.GiphyInputRepository;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RetrofitGiphyInputRepository implements GiphyInputRepository {
	public static final String defaultRating = "g";
	public interface Service {
		@GET("/v1/gifs/search")
		Call<GifList> searchGiphyList(
				@Query("q") String id,
				@Query("api_key") String apiKey,
				@Query("lang") String lang,
				@Query("rating") String rating);
	};
	public final Service service;

	public RetrofitGiphyInputRepository(Retrofit retrofit) {
		this.service = retrofit.create(Service.class);
	}

	@Override
	public List<GiphyItem> searchGifs(String query, @Nullable String lang) throws GenericException {
		try {
			// execute() runs the request on the calling thread. Query "cafe" with null lang
			// becomes GET /v1/gifs/search?q=cafe&api_key=…&rating=g.
			Response<GifList> response = service.searchGiphyList(
					query,
					GiphyConfig.apiKey,
					lang,
					defaultRating
			).execute();
			if (!response.isSuccessful()) throw new GenericException("Request not successful");
			GifList gifList = response.body();
			if (gifList == null) return new ArrayList<>();
			return GiphyParserKt.parseAll(gifList.getData());
		} catch (IOException e) {
			throw new GenericException(e);
		}
	}
}

/*
 * Fetches one GIF through a Retrofit service and turns the response into a GiphyItem with the
 * shared parser. Transport failures and unsuccessful HTTP responses become GiphyException.
 */
package net.jalvivia.android.inboxplugin.giphy.detail.repository;

import java.io.IOException;

import app.giphy2.GiphyConfig;
import giphy.parsing.GiphyParserKt;
import app.giphy.model.GiphyItem;
import net.jalvivia.android.inboxplugin.giphy.common.repository.Gif;
import net.jalvivia.android.inboxplugin.giphy.detail.core.GiphyDetailRepository;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class RetrofitGiphyDetailRepository implements GiphyDetailRepository {

    public interface Service {
        @GET("/v1/gifs/{gif_id}")
        Call<Gif> getGifById(@Path("gif_id") String id, @Query("api_key") String apiKey);
    }

    public final Service service;

    public RetrofitGiphyDetailRepository(Retrofit retrofit) {
        this.service = retrofit.create(Service.class);
    }

    @Override
    public GiphyItem getGif(String id) throws GiphyException {
        try {
            // execute() blocks the calling thread. For id "abc" the request is GET /v1/gifs/abc
            // with the configured api_key query.
            Response<Gif> response = service.getGifById(id, GiphyConfig.apiKey).execute();
            if (!response.isSuccessful()) throw new GiphyException("Request not successful");
            Gif gif = response.body();
            if (gif == null) throw new GiphyException("No body");
            // Only IOException is caught, so anything thrown by the parser propagates unchanged.
            return GiphyParserKt.parse(gif.getData(), id);
        } catch (IOException e) {
            throw new GiphyException(e);
        }
    }
}

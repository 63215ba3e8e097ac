/*
 * Runs track searches and next-page fetches through a Retrofit Service and turns the JSON into
 * Track lists. Both calls block on execute, store the response's next link in nextPageUrl for the
 * following loadNextPage, and on an auth error clear the token and retry by recursion. The retry
 * counters are static, so all instances share them; a success or final failure resets each to 0.
 */
package net.jalvivia.android.spotify.search.repository;

import app.auth.SpotifyAuthComponent;

import app.catalog.Track;

import androidx.annotation.Nullable;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

import net.jalvivia.android.spotify.common.repository.JsonTrack;
import net.jalvivia.android.spotify.common.repository.JsonTracks;
import net.jalvivia.android.spotify.common.repository.JsonTracksSearch;
import net.jalvivia.android.spotify.common.repository.SpotifyException;
import net.jalvivia.android.spotify.common.repository.SpotifyNoNextPageException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import search.SearchRepository;

import ralvolia.JsonTransformerKt;

public class RetrofitSpotifySearchRepository implements SearchRepository {

    /**
     * With ++count < 2 an auth error retries once: the first failure makes the count 1 and
     * recurses, the second makes it 2 and falls through to the exception, so at most two requests
     * go out.
     */
    public static final int MAX_RETRIES = 2;
    public static int searchRetryCount = 0;
    public static int nextRetryCount = 0;
    public final SpotifyAuthComponent auth;
    public final Service service;
    @Nullable
    public String nextPageUrl;

    public RetrofitSpotifySearchRepository(Retrofit retrofit, SpotifyAuthComponent auth) {
        this.service = retrofit.create(Service.class);
        this.auth = auth;
    }

    @Override
    public List<Track> loadNextPage() throws SpotifyException {
        // Null or empty means the previous page had no next link or no search has run yet.
        if (this.nextPageUrl == null || this.nextPageUrl.isEmpty()) {
            throw new SpotifyNoNextPageException("new page url not valid: " + this.nextPageUrl);
        }
        try {
            Response<JsonTracksSearch> response = this.service.getNext(authToken(), this.nextPageUrl).execute();
            if (response.isSuccessful()) {
                nextRetryCount = 0;
                JsonTracksSearch jsonTracksSearch = response.body();
                if (jsonTracksSearch != null) {
                    JsonTracks jsonTracks = jsonTracksSearch.getTracks();
                    // Replaced before items are checked, so even an empty page advances or ends
                    // the paging.
                    this.nextPageUrl = jsonTracks.getNext();
                    List<JsonTrack> jsonTracksList = jsonTracks.getItems();
                    // A missing items array yields an empty list rather than an error; null
                    // entries are skipped below.
                    if (jsonTracksList == null) {
                        return Collections.emptyList();
                    }
                    List<Track> tracks = new ArrayList<>();
                    for (JsonTrack jsonTrack : jsonTracksList) {
                        if (jsonTrack != null) {
                            tracks.add(JsonTransformerKt.toTrack(jsonTrack));
                        }
                    }
                    return tracks;
                }
                return Collections.emptyList();
            }
            if (shouldRetry(response)) {
                // authToken is read again on the retry, so it uses whatever the auth repository
                // holds after clear.
                invalidateToken();
                if (++nextRetryCount < MAX_RETRIES) {
                    return loadNextPage();
                }
            }
        } catch (IOException | JsonDataException e) {
            // IOException covers network failures from execute and JsonDataException a body Moshi
            // could not map; both reset the counter and are wrapped.
            Logger.instance.error(e);
            nextRetryCount = 0;
            throw new SpotifyException(e);
        }
        // Reached on a non-auth HTTP error or once the retry is used up.
        nextRetryCount = 0;
        throw new SpotifyException("request not successful");
    }

    @Override
    public List<Track> searchTracks(String query, String market) throws SpotifyException {
        try {
            Map<String, String> options = new HashMap<>();
            options.put("q", query);
            // market is sent only when non-empty; q is always sent alongside the fixed type=track
            // query.
            if (market != null && !market.isEmpty()) {
                options.put("market", market);
            }
            Response<JsonTracksSearch> response = this.service.searchTrack(authToken(), options).execute();
            if (response.isSuccessful()) {
                searchRetryCount = 0;
                JsonTracksSearch jsonTracksSearch = response.body();
                if (jsonTracksSearch != null) {
                    JsonTracks jsonTracks = jsonTracksSearch.getTracks();
                    this.nextPageUrl = jsonTracks.getNext();
                    List<JsonTrack> jsonTracksList = jsonTracks.getItems();
                    if (jsonTracksList == null) {
                        return Collections.emptyList();
                    }
                    List<Track> tracks = new ArrayList<>();
                    for (JsonTrack jsonTrack : jsonTracksList) {
                        if (jsonTrack != null) {
                            tracks.add(JsonTransformerKt.toTrack(jsonTrack));
                        }
                    }
                    return tracks;
                }
                return Collections.emptyList();
            }
            if (shouldRetry(response)) {
                invalidateToken();
                if (++searchRetryCount < MAX_RETRIES) {
                    return searchTracks(query, market);
                }
            }
        } catch (IOException | JsonDataException e) {
            Logger.instance.error(e);
            searchRetryCount = 0;
            throw new SpotifyException(e);
        }
        searchRetryCount = 0;
        throw new SpotifyException("request not successful");
    }

    public final String authToken() {
        return this.auth.getRepository().getAuthorization();
    }

    public final void invalidateToken() {
        this.auth.getRepository().clear();
    }

    public final boolean shouldRetry(Response<JsonTracksSearch> response) {
        // Only status codes the auth repository classes as auth errors lead to a retry.
        return this.auth.getRepository().isAuthError(response.code());
    }

    public interface Service {
        @GET("/v1/search/?type=track")
        Call<JsonTracksSearch> searchTrack(
            @Header("Authorization") String authorization,
            @QueryMap Map<String, String> query
        );

        @GET
        Call<JsonTracksSearch> getNext(
            @Header("Authorization") String authorization,
            @Url String url
        );
    }
}

/*
 * Fetches one track by id over HTTP through a Retrofit service and turns the JSON body into a
 * Track. Every call runs under the class lock. An auth error clears the stored authorization and
 * retries through getTrack, and the static countOf401, shared across instances, limits how many
 * such rejections can happen in a row. Any success, any other failure and any IO error reset the
 * counter, and every failure reaches the caller as a SpotifyException.
 */
package net.jalvivia.android.spotify.track.repository;

import app.auth.SpotifyAuthComponent;

import app.catalog.Track;

import domain.SpotifyTrackRepository;

import java.io.IOException;

import ralvolia.JsonTransformerKt;

import net.jalvivia.android.spotify.common.repository.JsonTrack;
import net.jalvivia.android.spotify.common.repository.SpotifyException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Retrofit implementation to fetch the track.
 */
public class RetrofitSpotifyTrackRepository implements SpotifyTrackRepository
{

    /**
     * Number of auth rejections in a row that stops the retrying.
     */
    public static final int MAX_ATTEMPTS = 2;
    public final Service         service;
    public final SpotifyAuthComponent tokenProvider;

    public RetrofitSpotifyTrackRepository(Retrofit serviceGenerator, SpotifyAuthComponent tokenProvider)
    {
        // Retrofit builds the Service implementation from its annotations, once per repository.
        service = serviceGenerator.create(Service.class);
        this.tokenProvider = tokenProvider;
    }

    /**
     * Static, so the count is shared by every instance and thread using this repository; it is
     * only touched while holding the class lock.
     */
    public static int countOf401 = 0;

    @Override
    public Track getTrack(String trackId) throws SpotifyException
    {
        // The lock is the class object, so calls from all instances run one at a time. The retry
        // in fetchTrack enters getTrack again on the same thread, and Java monitors allow that.
        synchronized (RetrofitSpotifyTrackRepository.class)
        {
            return fetchTrack(trackId);
        }
    }

    private Track fetchTrack(String trackId) throws SpotifyException
    {
        try
        {
            // The token is read on each attempt, so a retry after resetToken asks the repository
            // for the authorization again.
            Call<JsonTrack> response = service.getTrackById(getAccessToken(), trackId);
            // execute is synchronous and blocks the calling thread while it holds the class lock.
            Response<JsonTrack> retrofitResponse = response.execute();
            if (retrofitResponse.isSuccessful())
            {
                countOf401 = 0;
                final JsonTrack track = retrofitResponse.body();
                // A successful response with no body still counts as a failure and reports the
                // HTTP message.
                if (track != null)
                {
                    return JsonTransformerKt.toTrack(track);
                }
                else
                {
                    throw new SpotifyException(retrofitResponse.message());
                }
            }
            else if (shouldRetry(retrofitResponse))
            {
                // Cleared before the retry so the next attempt reads the authorization again.
                resetToken();

                countOf401++;
                // With MAX_ATTEMPTS 2, one retry is allowed: the first rejection retries, the
                // second throws, leaving the counter at zero for the next fetch.
                if (countOf401 >= MAX_ATTEMPTS)
                {
                    countOf401 = 0;
                    throw new SpotifyException("Too many requests");
                }
                else
                    return getTrack(trackId);
            }
            else
            {
                countOf401 = 0;
                throw new SpotifyException("Request failed: " + retrofitResponse.code() + " " + retrofitResponse.message());
            }
        }
        catch (IOException e)
        {
            countOf401 = 0;
            throw new SpotifyException(e);
        }
    }

    public final String getAccessToken()
    {
        return tokenProvider.getRepository().getAuthorization();
    }

    public final void resetToken()
    {
        tokenProvider.getRepository().clear();
    }


    /**
     * Which status codes count as auth errors is decided by the auth repository, not here.
     */
    public final boolean shouldRetry(Response<JsonTrack> response) {
        return tokenProvider.getRepository().isAuthError(response.code());
    }

    public interface Service
    {

        /**
         * The path segment is filled from trackId, and the header carries the value of
         * getAccessToken as it is.
         */
        @GET("/v1/tracks/{track_id}")
        Call<JsonTrack> getTrackById(@Header("Authorization") String authorization, @Path("track_id") String trackId);
    }
}

/*
 * Builds a Retrofit client for the API server, backed by an OkHttp client with a disk cache and
 * body-level logging under the same tag the accounts client uses, with the Authorization header
 * hidden. One instance is created on the first getInstance call, using the dispatcher provider
 * from ServiceLocator and a cache folder under the context's cache directory.
 */
package network.spotify;

import android.content.Context;

import com.squareup.moshi.Moshi;

import app.coroutines.DispatcherProvider;

import locator.ServiceLocator;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import logging.Logger;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class SpotifyApiClient {
    public static final String API_BASE_URL = "https://api.spotify.com";
    /** Setting: the server this client calls; the tests point it at the Spotify stand-in (stubs/backend). */
    public static String apiBaseUrl = API_BASE_URL;
    public static SpotifyApiClient instance = null;
    public final Retrofit retrofit;
    public final ExecutorService callbackExecutorService;
    public final Executor callbackExecutor;
    public final File cacheDir;

    /**
     * cacheDir is assigned before createRetrofit because the HTTP cache is built from it; swapping
     * these lines would hand the cache a null folder.
     */
    public SpotifyApiClient(DispatcherProvider dispatcherProvider, File cacheDir) {
        this.cacheDir = cacheDir;
        retrofit = createRetrofit();
        callbackExecutorService = dispatcherProvider.backgroundExecutorService();
        callbackExecutor = dispatcherProvider.defaultExecutor();
    }

    /**
     * Only the first call's context is used; later calls return the stored client even if given a
     * different context.
     */
    public static SpotifyApiClient getInstance(Context context) {
        if (instance == null) instance = new SpotifyApiClient(
                ServiceLocator.INSTANCE.get(DispatcherProvider.class),
                new File(context.getCacheDir(), "spotify_http_cache")
        );
        return instance;
    }

    public final Retrofit createRetrofit() {
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(SpotifyApiClient::logMessage).setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keeps access tokens out of the log output.
        loggingInterceptor.redactHeader("Authorization");
        // apiBaseUrl is read here, so a new value applies only to clients built after it is set.
        return new Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                .addConverterFactory(createMoshiConverterFactory())
                .client(
                        new OkHttpClient.Builder()
                                .cache(new Cache(cacheDir, 5 * 1024 * 1024))
                                .addInterceptor(loggingInterceptor)
                                .build()
                )
                .build();
    }

    @NotNull
    public final MoshiConverterFactory createMoshiConverterFactory() {
        return MoshiConverterFactory.create(
                new Moshi.Builder()
                        .add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
                        .build()
        );
    }

    public static void logMessage(String message) {
        Logger.instance.tag("OkHttp:spotify").log(message);
    }
}

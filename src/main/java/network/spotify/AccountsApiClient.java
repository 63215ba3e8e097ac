/*
 * Builds a Retrofit client for the accounts server and keeps one lazily created
 * SpotifyAuthComponent per client. A shared instance is created when the class loads, with its
 * dispatcher provider and clock taken from ServiceLocator. Construction builds Retrofit over an
 * OkHttp client that logs full bodies under one tag with the Authorization header hidden, and uses
 * Moshi with Kotlin reflection for decoding. The two executors come from the dispatcher provider
 * and are kept in public fields.
 */
package network.spotify;

import app.auth.SpotifyAuthComponent;
import app.coroutines.DispatcherProvider;

import com.squareup.moshi.Moshi;

import locator.ServiceLocator;

import java.time.Clock;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class AccountsApiClient {
    public static final String ACCOUNTS_BASE_URL = "https://accounts.spotify.com";
    /** Setting: the server this client calls; the tests point it at the Spotify stand-in (stubs/backend). */
    public static String accountsBaseUrl = ACCOUNTS_BASE_URL;
    /**
     * Built during class initialization, right after accountsBaseUrl gets its default, so
     * ServiceLocator must already hold a DispatcherProvider and a Clock when the class is first
     * touched; assigning accountsBaseUrl from outside triggers that initialization first, so a new
     * URL reaches only clients constructed later.
     */
    public static AccountsApiClient instance = new AccountsApiClient(
            ServiceLocator.INSTANCE.get(DispatcherProvider.class),
            ServiceLocator.INSTANCE.get(Clock.class)
    );
    public final Retrofit retrofit;
    public final ExecutorService callbackExecutorService;
    public final Executor callbackExecutor;
    public SpotifyAuthComponent cachedSession;
    public final Clock clock;

    /**
     * createRetrofit reads accountsBaseUrl at this moment, and retrofit is final, so the URL in
     * effect when the constructor runs stays with this client.
     */
    public AccountsApiClient(DispatcherProvider dispatcherProvider, Clock clock) {
        this.clock = clock;
        retrofit = createRetrofit();
        callbackExecutorService = dispatcherProvider.backgroundExecutorService();
        callbackExecutor = dispatcherProvider.defaultExecutor();
    }

    public static AccountsApiClient getInstance() {
        return instance;
    }

    /**
     * Creates the session on the first call and returns that same object afterwards, ignoring the
     * arguments of any later call.
     */
    public SpotifyAuthComponent getSession(String clientId, String clientSecret) {
        if (cachedSession == null) cachedSession = new SpotifyAuthComponent(clientId, clientSecret, clock);
        return cachedSession;
    }

    public final Retrofit createRetrofit() {
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(AccountsApiClient::logMessage).setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keeps client credentials out of the log output.
        loggingInterceptor.redactHeader("Authorization");
        return new Retrofit.Builder()
                .baseUrl(accountsBaseUrl)
                .addConverterFactory(createMoshiConverterFactory())
                .client(
                        new OkHttpClient.Builder()
                                .addInterceptor(loggingInterceptor)
                                .build()
                )
                .build();
    }

    public static void logMessage(String message) {
        Logger.instance.tag("OkHttp:spotify").log(message);
    }

    @NotNull
    public final MoshiConverterFactory createMoshiConverterFactory() {
        return MoshiConverterFactory.create(
                new Moshi.Builder()
                        .add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
                        .build()
        );
    }
}

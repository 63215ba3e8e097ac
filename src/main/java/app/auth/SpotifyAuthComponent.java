/*
 * Builds and holds one SpotifyTokenProvider for a given client id, redirect URI and clock. The
 * constructor stores those three values and then calls createRepository. That method wires a new
 * SpotifyTokenStore, a Retrofit authentication client built on the shared AccountsApiClient
 * instance, and an AuthResponseMapper into a CachedSpotifyTokenProvider.
 */
package app.auth;

import app.spotify.auth.CachedSpotifyTokenProvider;
import app.spotify.auth.SpotifyTokenProvider;

import tokenstore.SpotifyTokenStore;

import authmapper.AuthResponseMapper;

import network.spotify.AccountsApiClient;

import java.time.Clock;

import net.jalvivia.android.spotify.authentication.repository.RetrofitSpotifyClientAuthenticationRepositoryImpl;

public class SpotifyAuthComponent {

    public final String clientId;
    public final String redirectUri;
    /**
     * Assigned once, in the constructor. Any later call to createRepository returns a different
     * provider with its own new store, and that provider is not kept here.
     */
    public final SpotifyTokenProvider repository;
    public final Clock clock;


    public SpotifyAuthComponent(String clientId, String redirectUri, Clock clock) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.clock = clock;
        // 1) On instancie le repository
        this.repository = createRepository();
    }

    /**
     * Donne accès au SpotifyTokenProvider intégré.
     */
    public SpotifyTokenProvider getRepository() {
        return repository;
    }

    //Crée le repository
    public final SpotifyTokenProvider createRepository() {
        // 1) Store
        SpotifyTokenStore storage = new SpotifyTokenStore();

        // 2) Récupère le client API
        RetrofitSpotifyClientAuthenticationRepositoryImpl retrofitClient =
                new RetrofitSpotifyClientAuthenticationRepositoryImpl(AccountsApiClient.getInstance().retrofit);

        // 3) Retourne l’implémentation de SpotifyTokenProvider
        return new CachedSpotifyTokenProvider(
                retrofitClient,
                storage,
                new AuthResponseMapper(),
                clientId,
                redirectUri,
                clock
        );
    }
}

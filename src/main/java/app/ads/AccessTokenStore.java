/*
 * Keeps the current access tokens in memory and tells registered listeners when they change.
 * Setting null runs every logout listener's clearSession, and setting tokens that pass isLoggedIn
 * runs every login listener's onLogin. Listeners sit in plain lists, so they run synchronously, in
 * registration order, on the caller's thread.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.session.AccessTokensStorage;

import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens;

public class AccessTokenStore implements AccessTokensStorage {
    public JsonAccessTokens tokens;
    public final List<AccessTokensStorage.LogoutListener> logoutListeners = new ArrayList<>();
    public final List<AccessTokensStorage.LoginListener> loginListeners = new ArrayList<>();

    @Override
    public void addLoginListener(@NonNull AccessTokensStorage.LoginListener listener) {
        loginListeners.add(listener);
    }

    @Override
    public boolean isLoggedIn() {
        // A token object whose enc is null or empty counts as logged out, just like having no
        // tokens.
        return tokens != null && tokens.enc != null && !tokens.enc.isEmpty();
    }

    @Override
    public void addLogoutListener(@NonNull AccessTokensStorage.LogoutListener listener) {
        logoutListeners.add(listener);
    }

    @Override
    @Nullable
    public JsonAccessTokens getTokens() {
        return tokens;
    }

    @Override
    public void setTokens(@Nullable JsonAccessTokens tokens) {
        // The field is set before any notification, so isLoggedIn and listeners calling getTokens
        // see the new value; non-null tokens that fail isLoggedIn are stored but notify no one.
        this.tokens = tokens;
        if (tokens == null) {
            for (AccessTokensStorage.LogoutListener listener : logoutListeners) {
                listener.clearSession();
            }
        } else if (isLoggedIn()) {
            for (AccessTokensStorage.LoginListener listener : loginListeners) {
                listener.onLogin(tokens);
            }
        }
    }
}

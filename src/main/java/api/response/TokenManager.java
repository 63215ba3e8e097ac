/*
 * Supplies access tokens to requests and refreshes them in the background. Tokens live in
 * AccessTokensStorage, and the enc used to request them comes from those tokens or, failing that,
 * from TokenStorage. fetchAccessTokens and each RefreshTask take the shared lock, so
 * request-driven and automatic refreshes do not overlap. A successful refresh stores the tokens
 * and posts the next RefreshTask, which requires start to have created handler first.
 */
package api.response;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

import api.endpoints.AccessTokenApi;

import androidx.annotation.NonNull;

import logging.Logger;

import net.jalvivia.android.api.xl.XlException;
import net.jalvivia.android.api.xl.interfaces.Authorization;
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens;

import app.session.AccessTokensStorage;
import session.TokenLifecycle;

/**
 * Token manager that refreshes the access tokens automatically before they expire.
 */
public class TokenManager implements Authorization, TokenLifecycle {

    /**
     * Millisecond clock for expiry checks and delays; it must share the epoch of the expires
     * values, which are in seconds.
     */
    public interface TimeSource {
        long currentTimeMillis();
    }

    public final TimeSource clock;

    /**
     * Shared by fetchAccessTokens and RefreshTask so only one of them checks and refreshes tokens
     * at a time.
     */
    public Lock lock = new ReentrantLock();

    public final AccessTokensStorage accessTokensStorage;
    public final TokenStorage tokenStorage;
    public final Supplier<AccessTokenApi> apiSupplier;
    /**
     * Run after a 401 on refresh, once both token stores have been cleared.
     */
    public final Runnable onAuthFailure;

    /**
     * Set by start; handler posts onto this thread's looper, and refreshTask is the task last
     * posted, kept so it can be cancelled.
     */
    public HandlerThread refreshThread;
    public Handler handler;
    public Runnable refreshTask;

    public TokenManager(AccessTokensStorage accessTokensStorage, TokenStorage tokenStorage, TimeSource clock, Supplier<AccessTokenApi> apiSupplier, Runnable onAuthFailure) {
        this.accessTokensStorage = accessTokensStorage;
        this.tokenStorage = tokenStorage;
        this.clock = clock;
        this.apiSupplier = apiSupplier;
        this.onAuthFailure = onAuthFailure;
    }

    @Override
    public @NonNull JsonAccessTokens fetchAccessTokens(boolean forceRefresh, boolean allowEmptyEnc) throws Authorization.NoTokenAvailable {
        try {
            // Held across read, check and refresh so two callers that both see an expired token do
            // not both refresh.
            lock.lock();

            JsonAccessTokens tokenUse = accessTokensStorage.getTokens();

            // Only callers that allow a missing enc continue; refreshToken then requests tokens
            // without one.
            String enc = getEncToken();
            if ((enc == null || enc.isEmpty()) && !allowEmptyEnc) {
                throw new Authorization.NoTokenAvailable("no enc for logged request", null);
            }

            if (forceRefresh || isExpired(tokenUse)) {
                Logger.instance.tag("Authorization").debug("Token is expired requesting a new one for a request");
                return refreshToken();
            }
            return tokenUse;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Recomputes expires from the local clock. At 1000 s with expiresIn 3600, expireTime is 4600:
     * a stored expires of 4605 is within 10 s and kept, while 4700 or an already-expired value is
     * replaced by 4600.
     */
    public final JsonAccessTokens updateExpireTime(JsonAccessTokens tokens) {
        if(tokens.expires == null || tokens.expiresIn == null)
            return tokens;

        int expireTime = (int) (MILLISECONDS.toSeconds(clock.currentTimeMillis()) + tokens.expiresIn);
        if(!isExpired(tokens) && Math.abs(expireTime - tokens.expires) <= 10)
            return tokens;

        return new JsonAccessTokens(tokens.accessToken, tokens.tokenType, expireTime, tokens.expiresIn, tokens.enc);
    }

    /**
     * Prefers the enc stored with the access tokens, then TokenStorage; null when neither has one.
     */
    public final String getEncToken() {
        JsonAccessTokens tokenUse = accessTokensStorage.getTokens();
        if(tokenUse != null && tokenUse.enc != null)
            return tokenUse.enc;

        // nothing in token manager yet, then ask token store
        if(tokenStorage.getToken() != null) {
            return tokenStorage.getToken();
        }

        return null;
    }

    /**
     * Delay until nextExpireTimeMillis, or the full lifetime when that time has passed or is
     * further off. With expiry 5000 ms ahead and a 3600000 ms lifetime the delay is 5000; with
     * expiry 2000 ms past it is 3600000.
     */
    public final long clampRefreshDelay(long nextExpireTimeMillis, long expireInTimeMillis) {
        long expireInMillis = nextExpireTimeMillis - clock.currentTimeMillis();
        if(expireInMillis < 0 || expireInMillis > expireInTimeMillis) {
            return expireInTimeMillis;
        }
        return expireInMillis;
    }

    public final boolean isExpired(JsonAccessTokens tokenUse) {
        if(tokenUse == null) {
            return true;
        }

        if(tokenUse.expires == null) {
            return true;
        }

        long currentTime = clock.currentTimeMillis();
        // expires is in seconds, so it is scaled to milliseconds before the comparison.
        return currentTime > SECONDS.toMillis(tokenUse.expires);
    }

    public final void clearTokens() {
        accessTokensStorage.setTokens(null);
        tokenStorage.setToken(null);
    }

    public final JsonAccessTokens refreshToken() throws Authorization.NoTokenAvailable {
        String enc = getEncToken();
        try {
            Response2<JsonAccessTokens> response;

            if(enc != null && !enc.isEmpty()) {
                response = apiSupplier.get().getAccessTokenForOrigin(enc, false);
            } else {
                response = apiSupplier.get().getAccessTokens();
            }

            if(response.isSuccessful() && response.body != null) {
                JsonAccessTokens accessTokens = updateExpireTime(response.body);
                accessTokensStorage.setTokens(accessTokens);
                scheduleRefresh(accessTokens);
                return accessTokens;
            }

            // A rejected enc wipes both stores and runs onAuthFailure; the method still throws
            // afterwards.
            if(response.code == 401) {
                Logger.instance.tag("Authorization").debug("Enc is not valid anymore");
                clearTokens();
                onAuthFailure.run();
            }

            // the response has failed
            throw new Authorization.NoTokenAvailable("request in error or body null", response.cause);
        } catch(XlException e) {
            throw new Authorization.NoTokenAvailable("network error", e);
        }
    }

    public final void scheduleRefresh(@NonNull JsonAccessTokens accessTokens) {
        // Before start, or when expiry data is missing, nothing is scheduled and only a warning is
        // logged.
        if(handler == null || accessTokens.expires == null || accessTokens.expiresIn == null) {
            Logger.instance.tag("Authorization").warn("Can not schedule a new automatic refresh, expire time is null");
            return;
        }

        // Cancels the previously posted task so only one automatic refresh is queued.
        handler.removeCallbacks(refreshTask);
        refreshTask = new RefreshTask();

        long delay = clampRefreshDelay(
                SECONDS.toMillis(accessTokens.expires),
                SECONDS.toMillis(accessTokens.expiresIn)
        );
        handler.postDelayed(refreshTask, delay);
        Logger.instance.tag("Authorization").debug("Schedule the next automatic refresh in %d ms", delay);
    }

    @Override
    public void start() {
        refreshThread = new HandlerThread("refresh-token", Process.THREAD_PRIORITY_BACKGROUND);
        refreshThread.start();

        handler = new Handler(refreshThread.getLooper());

        refreshTask = new RefreshTask();
        // Posted without delay, so the first run checks the stored tokens at once and either
        // refreshes or schedules from them.
        handler.post(refreshTask);
    }

    @Override
    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
        if (refreshThread != null) {
            refreshThread.quitSafely();
        }
        refreshThread = null;
    }

    /**
     * Runs on refreshThread under lock: expired tokens are refreshed, which reschedules on
     * success, and valid ones are rescheduled from their own expiry. A failed refresh is only
     * logged and this run posts no further task.
     */
    public class RefreshTask implements Runnable {
        @Override
        public void run() {
            try {
                lock.lock();

                JsonAccessTokens tokens = accessTokensStorage.getTokens();
                if(isExpired(tokens)) {
                    Logger.instance.tag("Authorization").debug("Token is expired requesting a new one automatically");
                    refreshToken();
                } else {
                    Logger.instance.tag("Authorization").debug("Token is not expired after the expiration time");
                    scheduleRefresh(tokens);
                }
            } catch (Authorization.NoTokenAvailable exception) {
                Logger.instance.tag("Authorization").error(exception, "Failed to refresh token automatically");
            } finally {
                lock.unlock();
            }
        }
    }
}

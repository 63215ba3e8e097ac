// Stand-in for the OpenTok (Vonage Video) session: no media engine, camera or network here. The
// registry's opentok-android-sdk lacks its engine part and its native code can't run on the JVM.
// Connecting reports the session connected at once (on the main looper); what the member
// publishes is kept; no other member's stream ever arrives. Only the members the app calls.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public static class SessionOptions {
        public boolean useTextureViews() {
            return false;
        }
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;
        private SessionOptions options = new SessionOptions();

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Builder sessionOptions(SessionOptions options) {
            this.options = options;
            return this;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId, options);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String sessionId;
    private SessionListener listener;
    private String token;
    private PublisherKit publisher;
    private boolean paused;

    Session(Context context, String apiKey, String sessionId, SessionOptions options) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    public void connect(String token) {
        this.token = token;
        handler.post(() -> {
            if (this.token != null && listener != null) listener.onConnected(this);
        });
    }

    public void disconnect() {
        if (token == null) return;
        token = null;
        publisher = null;
        handler.post(() -> {
            if (listener != null) listener.onDisconnected(this);
        });
    }

    public void publish(PublisherKit publisher) {
        this.publisher = publisher;
    }

    public void subscribe(SubscriberKit subscriber) {
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}

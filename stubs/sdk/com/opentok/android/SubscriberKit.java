// Stand-in for OpenTok's subscriber base (see Session.java): the other member's stream, its
// switches and listeners.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);

        void onVideoEnabled(SubscriberKit subscriber, String reason);
    }

    public interface AudioLevelListener {
        void onAudioLevelUpdated(SubscriberKit subscriber, float audioLevel);
    }

    private final Stream stream;
    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private boolean subscribeToAudio = true;
    private boolean subscribeToVideo = true;

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        this.view = new View(context);
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public void setSubscribeToAudio(boolean subscribeToAudio) {
        this.subscribeToAudio = subscribeToAudio;
    }

    public void setSubscribeToVideo(boolean subscribeToVideo) {
        this.subscribeToVideo = subscribeToVideo;
    }

    public void setSubscriberListener(SubscriberListener listener) {
    }

    public void setVideoListener(VideoListener listener) {
    }

    public void setAudioLevelListener(AudioLevelListener listener) {
    }
}

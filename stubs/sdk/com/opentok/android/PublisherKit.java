// Stand-in for OpenTok's publisher base (see Session.java): keeps what the member publishes.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {
    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private boolean publishAudio = true;
    private boolean publishVideo;

    PublisherKit(Context context, boolean videoTrack) {
        this.view = new View(context);
        this.publishVideo = videoTrack;
    }

    public View getView() {
        return view;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
    }
}

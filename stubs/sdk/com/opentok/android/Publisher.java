// Stand-in for OpenTok's publisher (see Session.java): its view is a plain view, no camera.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public static class Builder {
        private final Context context;
        private boolean videoTrack = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder videoTrack(boolean videoTrack) {
            this.videoTrack = videoTrack;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, videoTrack);
        }
    }

    Publisher(Context context, boolean videoTrack) {
        super(context, videoTrack);
    }
}

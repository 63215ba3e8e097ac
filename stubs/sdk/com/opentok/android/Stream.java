// Stand-in for an OpenTok stream (see Session.java): what another member publishes.
package com.opentok.android;

public class Stream {
    private final boolean hasAudio;

    Stream(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public boolean hasAudio() {
        return hasAudio;
    }
}

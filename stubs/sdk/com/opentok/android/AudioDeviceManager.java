// Stand-in for OpenTok's audio device registry (see Session.java): the one audio device of the
// process.
package com.opentok.android;

public class AudioDeviceManager {
    private static BaseAudioDevice audioDevice;

    public static BaseAudioDevice getAudioDevice() {
        return audioDevice;
    }

    public static void setAudioDevice(BaseAudioDevice device) {
        audioDevice = device;
    }
}

// Stand-in for OpenTok's audio device base (see Session.java): the app's device captures and
// renders through its audio bus.
package com.opentok.android;

import java.nio.ByteBuffer;

public abstract class BaseAudioDevice {

    public enum OutputMode { SpeakerPhone, Handset }

    public static class AudioSettings {
        public int sampleRate;
        public int numChannels;

        public AudioSettings(int sampleRate, int numChannels) {
            this.sampleRate = sampleRate;
            this.numChannels = numChannels;
        }
    }

    /** No other member's audio arrives: captured samples go nowhere, rendering reads none. */
    public class AudioBus {
        public void writeCaptureData(ByteBuffer data, int numberOfSamples) {
        }

        public int readRenderData(ByteBuffer data, int numberOfSamples) {
            return 0;
        }
    }

    private OutputMode outputMode = OutputMode.SpeakerPhone;
    private final AudioBus audioBus = new AudioBus();

    public abstract boolean initCapturer();

    public abstract boolean startCapturer();

    public abstract boolean stopCapturer();

    public abstract boolean destroyCapturer();

    public abstract boolean initRenderer();

    public abstract boolean startRenderer();

    public abstract boolean stopRenderer();

    public abstract boolean destroyRenderer();

    public abstract int getEstimatedCaptureDelay();

    public abstract int getEstimatedRenderDelay();

    public abstract AudioSettings getCaptureSettings();

    public abstract AudioSettings getRenderSettings();

    public abstract void onPause();

    public abstract void onResume();

    public boolean setOutputMode(OutputMode mode) {
        outputMode = mode;
        return true;
    }

    public OutputMode getOutputMode() {
        return outputMode;
    }

    public AudioBus getAudioBus() {
        return audioBus;
    }
}

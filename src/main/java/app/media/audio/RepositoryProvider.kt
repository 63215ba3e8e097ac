/*
 * Holds process-wide instances: the last RtcFactory from WebRtcFactory.obtain and a StreamManager
 * that is rebuilt once disposed.
 */
package app.media.audio

import android.content.Context
import app.rtc.WebRtcFactory
import rtc.RtcFactory
import rtc.StreamManager

internal object RepositoryProvider {
    private var rtcFactory: RtcFactory? = null
    @Volatile
    private var streamManager: StreamManager? = null

    /**
     * The lock-free fast path returns a live instance; inside the lock the check repeats, so
     * concurrent callers share one new instance. The factory argument is used only when a new
     * repository is built.
     */
    @JvmStatic
    fun obtainStreamManager(webRtcFactory: RtcFactory): StreamManager {
        streamManager?.let {
            if (!it.isDisposed()) {
                return it
            }
        }

        return synchronized(this) {
            if (streamManager == null || streamManager?.isDisposed() == true) {
                streamManager = MediaStreamRepository(webRtcFactory)
            }
            streamManager!!
        }
    }

    fun createWebRtcFactory(
        context: Context,
        remoteAudioOutputStream: VolumeAudioObserver,
        localAudioOutputStream: VolumeAudioObserver,
    ): RtcFactory {
        rtcFactory = WebRtcFactory.obtain(context, remoteAudioOutputStream, localAudioOutputStream)
        return rtcFactory!!
    }
}

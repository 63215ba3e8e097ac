/*
 * Routes work onto fixed threads: the Android main looper, three named single-thread scheduled
 * executors for call engine, image processing and audio encoding, and a three-thread worker pool.
 * The run-on helpers run the lambda inline when the caller is already on the target thread and
 * queue it otherwise. Tasks queued on one single-thread executor therefore run one at a time, in
 * submission order. The assert helpers throw IllegalThreadStateException when called from the
 * wrong thread.
 */
package app.chat

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal object CallEngineExecutors
{
    private const val CALL_ENGINE_THREAD_NAME = "HceCallEngine";
    private const val IMAGE_PROCESS_THREAD_NAME = "HceImageProcess";
    private const val AUDIO_ENCODING_THREAD_NAME = "HceAudioEncoding";

    // Created on first use, so the main Looper is looked up only when a main-thread helper first
    // needs it.
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) };

    private val callEngineExecutor =
        Executors.newSingleThreadScheduledExecutor {runnable -> Thread(runnable, CALL_ENGINE_THREAD_NAME) };
    private val imageProcessExecutor =
        Executors.newSingleThreadScheduledExecutor {runnable -> Thread(runnable, IMAGE_PROCESS_THREAD_NAME) };
    private val audioEncodingExecutor =
        Executors.newSingleThreadScheduledExecutor {runnable -> Thread(runnable, AUDIO_ENCODING_THREAD_NAME) };
    private val workerPool = Executors.newFixedThreadPool(3);


    @JvmStatic
    fun getSharedMainHandler() = mainHandler;

    fun runOnMainThread(r: () -> Unit) {
        // The main thread is recognized by identity with the looper's thread, not by name.
        if (Thread.currentThread() === getSharedMainHandler().looper.thread)
            r()
        else
            getSharedMainHandler().post(r)
    }

    fun runOnCallEngineThread(r: () -> Unit) {
        // The call engine thread is recognized by its name alone; on a match the lambda runs
        // synchronously, otherwise it is queued.
        if (Thread.currentThread().name == CALL_ENGINE_THREAD_NAME)
            r()
        else
            callEngineExecutor.submit(r)
    }

    fun runOnImageProcessThread(r: () -> Unit) {
        if (Thread.currentThread().name == IMAGE_PROCESS_THREAD_NAME)
            r()
        else
            imageProcessExecutor.submit(r)
    }

    fun executeOnWorkerPool(r: () -> Unit) {
        workerPool.submit(r);
    }

    fun assertCallEngineThread() {
        if (Thread.currentThread().name != (CALL_ENGINE_THREAD_NAME))
        {
            throw IllegalThreadStateException("This code should be run on Rtc Worker thread");
        }
    }

    fun executeOnAudioEncodingThread(r: () -> Unit) {
        audioEncodingExecutor.submit(r);
    }

    fun assertMainThread() {
        if (Thread.currentThread() !== getSharedMainHandler().looper.thread) {
            throw IllegalThreadStateException("This code should be run on main thread");
        }
    }
    
    // Delayed tasks run on the call engine thread and share its queue with runOnCallEngineThread
    // work; the executor's ScheduledFuture is returned.
    fun schedule(r: () -> Unit, delay: Long, unit: TimeUnit = TimeUnit.MILLISECONDS)
     = callEngineExecutor.schedule(r, delay, unit);
}

/*
 * Adapts a Runnable to Choreographer.FrameCallback: each doFrame runs the wrapped runnable and
 * ignores the frame time in nanoseconds.
 */
package app.frame;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}

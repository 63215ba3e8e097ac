/*
 * Runs work for ObservableBase and CacheSettings objects on the thread whose Looper it binds,
 * choosing each step from the message's what code. One instance per thread is cached in a
 * ThreadLocal through a WeakReference, so it is rebuilt once collected. Code 2 drains an
 * observable's pending pairs under its lock, with optional throttling, and passes each action to
 * the paired handler's enqueue, which posts code 3.
 */
package app.telemetry;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class EventDispatchHandler extends Handler {
    public static final ThreadLocal<WeakReference<EventDispatchHandler>> instance = new ThreadLocal<>();

    @NonNull
    public final LogContext<Action, Object> listeners = new LogContext<>();

    /**
     * Needs a thread with a Looper, as the no-argument Handler constructor binds to the caller's
     * Looper.
     */
    @NonNull
    public static EventDispatchHandler getInstance() {
        WeakReference<EventDispatchHandler> innerDispatcher = instance.get();
        EventDispatchHandler dispatcher = innerDispatcher != null ? innerDispatcher.get() : null;
        if (dispatcher == null) {
            dispatcher = new EventDispatchHandler();
            instance.set(new WeakReference<>(dispatcher));
        }
        return dispatcher;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                ((ObservableBase)msg.obj).dispatchStart();
                break;
            case 1:
                ((ObservableBase)msg.obj).dispatchStop();
                break;
            case 2:
                final ObservableBase delegate = (ObservableBase)msg.obj;
                synchronized (delegate.lock) {
                    if (!delegate.scheduled) {
                        break;
                    } else {
                        // With throttleMillis 100, lastRunMillis 1000 and now 1040, delta is 40,
                        // so the same message is reposted 60 ms later and scheduled stays true.
                        if (delegate.throttleMillis > 0) {
                            final long id = SystemClock.elapsedRealtime();
                            final long delta = id - delegate.lastRunMillis;
                            if (delta < delegate.throttleMillis) {
                                final Handler handler = delegate.handler;
                                handler.sendMessageDelayed(handler.obtainMessage(2, delegate), delegate.throttleMillis - delta);
                                break;
                            } else {
                                delegate.lastRunMillis = id;
                                // fall out
                            }
                        }
                        // Cleared first, so repeat code-2 messages do nothing until scheduled is
                        // set again; pending alternates an Action and its target handler, and null
                        // actions are skipped.
                        delegate.scheduled = false;
                        for(int s = 0; s < delegate.pending.length; s += 2) {
                            final Action actionResource = (Action)delegate.pending[s];
                            final EventDispatchHandler observer = (EventDispatchHandler)delegate.pending[s + 1];
                            if (actionResource != null) {
                                observer.enqueue(actionResource, delegate.lock);
                            }
                        }
                        break;
                    }
                }
            case 3:
                final Action action = (Action)msg.obj;
                if (this.listeners.remove(action)) {
                    action.perform();
                }
                break;
            case 4:
                ((CacheSettings)msg.obj).reset();
                break;
            case 5:
                ((CacheSettings)msg.obj).flush();
                break;
        }
    }

    /**
     * Posts code 3 only when listeners.add reports true; code 3 then performs the action only if
     * remove still finds it.
     */
    public synchronized void enqueue(@NonNull final Action action, @NonNull final Object listener) {
        if (this.listeners.add(action, listener)) {
            this.obtainMessage(3, action).sendToTarget();
        }
    }
}

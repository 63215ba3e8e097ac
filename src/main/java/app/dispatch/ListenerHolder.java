/*
 * Relays each ErrorView2 call to a replaceable target, posting every relay as a task on the
 * executor. The target is set through attach or setListener and may be swapped or cleared at any
 * time. A call whose task runs while no target is set is dropped without error.
 */
package app.dispatch;

import app.target.Attachable;
import errors.presentation.ErrorView2;

public final class ListenerHolder implements ErrorView2, Attachable<ErrorView2> {
    public ErrorView2 listener;
    public final java.util.concurrent.Executor executor;

    public ListenerHolder(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    @Override
    public void closeWithSuccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The field is read when the task runs, not when it is submitted, so the task
                // reaches whichever target is current then. Reading it once into a local means the
                // null check and the call see the same reference.
                ErrorView2 current = listener;
                if (current != null) {
                    current.closeWithSuccess();
                }
            }
        });
    }

    @Override
    public void enableSave() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ErrorView2 current = listener;
                if (current != null) {
                    current.enableSave();
                }
            }
        });
    }

    @Override
    public void showInvalidNickname() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ErrorView2 current = listener;
                if (current != null) {
                    current.showInvalidNickname();
                }
            }
        });
    }

    /**
     * Returns this holder, not the stored target, so callers get the wrapper that relays through
     * the executor.
     */
    public ErrorView2 asListener() {
        return this;
    }

    @Override
    public void close() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ErrorView2 current = listener;
                if (current != null) {
                    current.close();
                }
            }
        });
    }

    @Override
    public void attach(ErrorView2 target) {
        // Passing null clears the listener.
        listener = target;
    }

    /**
     * Has the same effect as attach, and null clears the target.
     */
    public void setListener(ErrorView2 listener) {
        this.listener = listener;
    }

    /**
     * Like asListener, this returns the holder itself rather than the attached target.
     */
    @Override
    public ErrorView2 get() {
        return this;
    }
}

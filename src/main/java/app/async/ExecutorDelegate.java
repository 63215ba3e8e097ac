/*
 * Wraps another interactor so that execute only submits a task to the given Executor; that task
 * then calls the wrapped interactor's execute, on whatever thread and at whatever time the
 * Executor chooses.
 */
package app.async;

import garletia.GarleTiaInteractor;

import java.util.concurrent.Executor;

public final class ExecutorDelegate implements GarleTiaInteractor {

    public final Executor executor;
    public final GarleTiaInteractor delegate;

    public ExecutorDelegate(final Executor executor, final GarleTiaInteractor delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    // Runs the wrapped interactor on the given executor.
    @Override
    public final void execute() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorDelegate.this.delegate.execute();
            }
        });
    }
}

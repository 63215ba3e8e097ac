/*
 * Defers each loadAccountInfo call: the method only queues a task on the executor and returns, and
 * the delegate then runs on whatever thread, and at whatever time, the executor chooses.
 */
package app.userinfo;

import java.util.concurrent.Executor;

import auth.callback.CompletionListener;

/**
 * A {@link auth.callback.CompletionListener} that executes a delegate on a given
 * executor.
 */
public final class ExecutingDelegate implements CompletionListener {

  public final CompletionListener delegate;
  public final Executor executor;

  public ExecutingDelegate(Executor executor, CompletionListener delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override public void loadAccountInfo() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.loadAccountInfo();
      }
    });
  }
}

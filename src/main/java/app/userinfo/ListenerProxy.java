/*
 * Forwards each show call as a task on the executor, and the task reads the current listener when
 * it runs, not when it is queued. A listener attached in between therefore still receives the
 * call, and attach(null) or setListener(null) before the task runs turns it into a no-op. get and
 * asListener return this proxy, not the attached listener.
 */
package app.userinfo;

import java.util.concurrent.Executor;

import accountinfo.AccountInfoView;

import app.target.Attachable;

/**
 * Listener that routes method calls to a delegate on a
 * specified executor.
 */
public final class ListenerProxy implements AccountInfoView, Attachable<AccountInfoView> {

  public AccountInfoView listener;
  public final Executor executor;

  public ListenerProxy(Executor executor) {
    this.executor = executor;
  }

  @Override public void showCity(final String city) {
    executor.execute(new Runnable() {
      @Override public void run() {
        // Copying the field into a local keeps the null check and the call on the same reference,
        // even if attach swaps the listener in the meantime.
        AccountInfoView target = listener;
        if (target != null) {
          target.showCity(city);
        }
      }
    });
  }

  /**
   * Passing null clears the listener.
   */
  @Override public void attach(AccountInfoView target) {
    listener = target;
  }

  public AccountInfoView asListener() {
    return this;
  }

  public void setListener(AccountInfoView listener) {
    this.listener = listener;
  }

  @Override public void showPseudo(final String pseudo) {
    executor.execute(new Runnable() {
      @Override public void run() {
        AccountInfoView target = listener;
        if (target != null) {
          target.showPseudo(pseudo);
        }
      }
    });
  }

  @Override public void showLoadError() {
    executor.execute(new Runnable() {
      @Override public void run() {
        AccountInfoView target = listener;
        if (target != null) {
          target.showLoadError();
        }
      }
    });
  }

  @Override public AccountInfoView get() {
    return this;
  }
}

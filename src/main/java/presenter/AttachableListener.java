package presenter;

import java.util.concurrent.Executor;

import account.validation.AccountValidationListener;
import app.target.Attachable;

/**
 * Forwards validation outcomes through the executor to the attached listener; outcomes that arrive
 * while none is attached are dropped.
 */
final class AttachableListener implements AccountValidationListener, Attachable<AccountValidationListener> {

    private volatile AccountValidationListener listener;
    private final Executor executor;

    AttachableListener(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void attach(AccountValidationListener value) {
        listener = value;
    }

    @Override
    public AccountValidationListener get() {
        return this;
    }

    @Override
    public void onSuccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AccountValidationListener target = listener;
                if (target != null) {
                    target.onSuccess();
                }
            }
        });
    }

    @Override
    public void onInvalidAccount(final String errorMessage) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AccountValidationListener target = listener;
                if (target != null) {
                    target.onInvalidAccount(errorMessage);
                }
            }
        });
    }

    @Override
    public void onError(final Throwable throwable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AccountValidationListener target = listener;
                if (target != null) {
                    target.onError(throwable);
                }
            }
        });
    }
}

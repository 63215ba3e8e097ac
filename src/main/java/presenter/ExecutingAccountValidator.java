package presenter;

import java.util.concurrent.Executor;

import account.validation.AccountValidator;
import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts;

/**
 * An {@link AccountValidator} that runs its delegate on the given executor; the outcome reaches
 * the delegate's listener, not the caller.
 */
final class ExecutingAccountValidator implements AccountValidator {

    private final Executor executor;
    private final AccountValidator delegate;

    ExecutingAccountValidator(Executor executor, AccountValidator delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void validate(final Accounts account) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.validate(account);
            }
        });
    }
}

/*
 * Builds an account validator and the listener it reports to. The listener is an Attachable that
 * runs on the default executor. The validator pairs AccountValidatorImpl with a background
 * executor service through ExecutingAccountValidator.
 */
package presenter

import account.validation.AccountRepository
import account.validation.AccountValidationListener
import account.validation.AccountValidator
import account.validation.AccountValidatorImpl
import app.coroutines.DispatcherProvider
import app.target.Attachable
import app.target.asDecorated

internal class PresenterFactory(
    private val executorFactory: DispatcherProvider,
    repository: AccountRepository
) {
    /**
     * This must be declared before presenter, because property initializers run in order and
     * presenter reads listener.
     */
    val listener: Attachable<AccountValidationListener> = createListener()
    val presenter: AccountValidator = createPresenter(repository, listener.asDecorated())

    private fun createPresenter(
        repository: AccountRepository,
        listener: AccountValidationListener
    ): AccountValidator {
        return ExecutingAccountValidator(
            executorFactory.backgroundExecutorService(),
            AccountValidatorImpl(repository, listener)
        )
    }

    private fun createListener(): Attachable<AccountValidationListener> =
        AttachableListener(executorFactory.defaultExecutor())
}

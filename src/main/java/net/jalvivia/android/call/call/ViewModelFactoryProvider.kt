/*
 * Returns ViewModelFactoryCreator, and each invocation of it builds a new CallViewModelFactory.
 */
package net.jalvivia.android.call.call

import call.ui.factory.CallViewModelFactory

internal object ViewModelFactoryProvider : () -> () -> CallViewModelFactory {
    override fun invoke(): () -> CallViewModelFactory = ViewModelFactoryCreator
}

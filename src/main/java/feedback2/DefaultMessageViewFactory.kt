/*
 * Supplies a fresh DefaultMessageView as the message cell binder on each call.
 */
package feedback2

import incognito.onboarding.callbacks.CallMessageBinderFactory
import incognito.onboarding.callbacks.CallMessageCellBinder

class DefaultMessageViewFactory: CallMessageBinderFactory {
    override fun getViewMessagePlugin(): CallMessageCellBinder = DefaultMessageView()
}

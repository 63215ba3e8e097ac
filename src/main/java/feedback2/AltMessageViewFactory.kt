/*
 * Supplies a fresh AltMessageView as the message cell binder on each call.
 */
package feedback2

import incognito.onboarding.callbacks.CallMessageBinderFactory
import incognito.onboarding.callbacks.CallMessageCellBinder

class AltMessageViewFactory: CallMessageBinderFactory {
    override fun getViewMessagePlugin(): CallMessageCellBinder = AltMessageView()
}

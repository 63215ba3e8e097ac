/*
 * On each call, launches a coroutine on the I/O context that clears the event bus and then asks
 * LoginEvents to connect. Because it is a () -> Unit, it can be handed over as a plain callback.
 */
package payment.navigation

import observe.events.EventBus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.LoginEvents

class PaymentSideEffect(
    private val ioContext: CoroutineContext,
    private val cacheProvider: EventBus,
    private val connectTaskContract: LoginEvents,
) : () -> Unit {

    private val scope = CoroutineScope(ioContext)

    override fun invoke() {
        execute()
    }

    fun execute() {
        // Returns at once while the work runs asynchronously. Neither success nor error is
        // reported back, since both callbacks are empty.
        scope.launch {

            cacheProvider.clear()
            connectTaskContract.connect(
                object : LoginEvents.SuccessCallback {
                    override fun onSuccess() {
                    }
                },
                object : LoginEvents.ErrorCallback {
                    override fun onError() {
                    }
                }
            )
        }
    }

}

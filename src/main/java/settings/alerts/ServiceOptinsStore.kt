/*
 * Keeps the member's optins in memory, loading them from the account API on first read and writing
 * the whole map back on each change. Observers run whenever the in-memory map is replaced by one
 * with different contents, so a first successful load and a setOptin that flips a value both
 * notify them. Remote failures are only logged.
 */
package settings.alerts

import api.endpoints.AccountApi
import kotlin.properties.Delegates
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.accounts.optins.JsonOptins

class ServiceOptinsStore(private val accountService: AccountApi) : OptinsStore {

    private var observers: List<() -> Unit> = emptyList()
    /**
     * Map equality is by content, so setting an optin to the value it already has notifies no one,
     * though setOptin still sends the PUT.
     */
    private var optin: Map<String, Boolean> by Delegates.observable(mutableMapOf()) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            observers.forEach { it() }
        }
    }

    override fun addObserver(observer: () -> Unit) {
        observers = observers.plus(observer)
    }

    override fun setOptin(id: String, enabled: Boolean) {
        // The local map changes and observers run before the request; a failed PUT is logged but
        // the local value is not rolled back.
        optin = optin.toMutableMap().apply { this[id] = enabled }
        try {
            val putOperation = accountService.putOptins(JsonOptins(optin))
            if (!putOperation.isSuccessful) {
                Logger.instance.warn("Cannot update optin $id: ${putOperation.code} ${putOperation.errorBody}")
            }
        } catch (e: XlException) {
            Logger.instance.error(e)
        }
    }

    override fun removeObserver(observer: () -> Unit) {
        // Adding the same lambda twice makes it run twice per change; this removes only one
        // occurrence.
        observers = observers.minus(observer)
    }

    private val remoteOptins: Map<String, Boolean>?
        private get() {
            var optins: Map<String, Boolean>?
            try {
                val operation = accountService.getOptins()
                if (operation.isSuccessful) {
                    optins = operation.body?.optins
                } else {
                    Logger.instance
                        .withTag("Alerts")
                        .warn("Cannot read optins: ${operation.code} ${operation.errorBody}")
                    optins = null
                }
            } catch (e: XlException) {
                Logger.instance
                    .withTag("Alerts")
                    .error(e)
                optins = null
            }
            return optins
        }

    override fun get(): Map<String, Boolean> {
        // An empty map is treated as not loaded yet, so a failed or empty remote read leads to
        // another request on the next call.
        if (optin.isNotEmpty()) {
            return optin
        }

        val remoteOptins = remoteOptins
        if (remoteOptins != null) {
            optin = remoteOptins.toMutableMap()
            return remoteOptins
        }

        // Reached when the remote read fails, leaving the stored map empty.
        return mutableMapOf()
    }

}

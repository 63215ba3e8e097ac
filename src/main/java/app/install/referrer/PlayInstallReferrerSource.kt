/*
 * Reads the install referrer through the Play Install Referrer library and hands it to the
 * caller's callback. connect builds a fresh client, stores it in the shared field and starts a
 * connection. The listener later receives a response code, and the referrer is fetched and passed
 * to action only when the code is OK and the client is ready. Every other outcome, and any thrown
 * error, is only logged, so a caller may never be called back.
 */
package app.install.referrer

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import logging.Logger

internal class PlayInstallReferrerSource(private val context: Context) : InstallReferrerSource {

    /**
     * lateinit: assigned at the start of connect, so reading it before connect has run throws.
     */
    private lateinit var referrerClient: InstallReferrerClient

    override fun connect(action: (InstallReferrer) -> Unit) {
        referrerClient = InstallReferrerClient.newBuilder(context).build()
        Logger.tag("Install").debug("startConnection")
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // The finally block ends the connection for every response code, even when
                // getInstallReferrer or action throws, so the client is released after this single
                // result.
                try {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // Connection established. check a client is ready
                            if (referrerClient.isReady) {
                                val response: ReferrerDetails =
                                    referrerClient.getInstallReferrer()
                                Logger.tag("Install").info("Referrer: ${response.installReferrer}")
                                action(InstallReferrer(response.getInstallReferrer()))
                            } else {
                                Logger.tag("Install").info("Referrer: client not ready")
                            }
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            // API not available on the current Play Store app
                            Logger.tag("Install").info("Feature not supported")
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            // Connection couldn't be established
                            Logger.tag("Install").info("Service unavailable")
                        }
                        else -> {
                            Logger.tag("Install").warn("Error: $responseCode")
                        }
                    }
                } catch (e : Throwable) {
                    Logger.tag("Install").error(e, "Error")
                } finally {
                    // End connection
                    referrerClient.endConnection()
                }
            }

            // Only logs; no reconnect is attempted, so action is not called after a disconnect.
            override fun onInstallReferrerServiceDisconnected() {
                Logger.tag("Install").warn("Disconnected")
            }
        })
    }
}

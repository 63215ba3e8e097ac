package app.consent6

import android.content.Context
import app.placeholder.StringProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Supplies the device advertising id only while the advertising consent flag is true; without
 * consent, or when Play services cannot give an id, it supplies null.
 */
class ConsentChecker(
    private val context: Context,
    private val consent: () -> Boolean?
) : StringProvider {

    override fun get(): String? {
        if (consent() != true) return null
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }
    }
}

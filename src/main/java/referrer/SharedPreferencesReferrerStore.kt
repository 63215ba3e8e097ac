/*
 * Stores the install referrer and the sent flag in SharedPreferences through delegated properties.
 * Each interface method reads or writes one of them.
 */
package referrer

import android.content.SharedPreferences
import app.preferences.booleanPreference
import app.preferences.stringPreference

class SharedPreferencesReferrerStore(
    sharedPreferencesInitializer: () -> SharedPreferences
) : ReferrerStore {

    private val preferences by lazy(sharedPreferencesInitializer)

    /**
     * The JVM name keeps this setter from clashing with the override setInstallReferrer, which has
     * the same signature.
     */
    @set:JvmName("putInstallReferrer")
    private var installReferrer: String? by preferences.stringPreference("install_referrer")
    /**
     * Renamed for the same reason, against setSent.
     */
    @set:JvmName("putSent")
    private var sent: Boolean? by preferences.booleanPreference("sent")


    override fun getSent2(): Boolean? = sent

    override fun setInstallReferrer(name: String?) {
        installReferrer = name

    }

    override fun getInstallReferrer2(): String? = installReferrer
    override fun setSent(isSent: Boolean?) {
        sent = isSent

    }

}

/*
 * When the payment action arrives, looks up the MembersStore through ServiceLocator and
 * invalidates two discovery categories. Any other action is ignored.
 */
package net.jalvivia.android.membersstore

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import locator.ServiceLocator
import discovery.DiscoverCategory

class MembersStoreInvalidatorReceiver : BroadcastReceiver() {

    /**
     * Assigned only in onReceive, so calling refreshCategories before any broadcast throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var store : MembersStore

    fun refreshCategories() {
        store.invalidate(DiscoverCategory.THEY_HAVE_FAV_ME)
        store.invalidate(DiscoverCategory.INFINITE_POLARIS)
    }

    override fun onReceive(context: Context, intent: Intent) {
        store = ServiceLocator.get(MembersStore::class.java)
        when (intent.action) {
            "net.melvono.jalvivia.payment.OK" -> refreshCategories()
            else -> {
                // do nothing
            }
        }
    }
}

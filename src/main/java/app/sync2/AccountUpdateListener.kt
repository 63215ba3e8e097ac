/*
 * Observer that replaces the account stored in the holder with each JsonAccount it receives, so
 * the newest emission wins.
 */
package app.sync2

import app.ads.AccountHolder
import net.jalvivia.android.api.xl.models.account.JsonAccount
import observe.events.Observer

class AccountUpdateListener(
    private val memberAccountManager: AccountHolder
): Observer<JsonAccount> {

    override fun accept(value: JsonAccount) {
        memberAccountManager.account = value
    }
}

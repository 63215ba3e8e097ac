/*
 * Keeps one mutable account reference in memory; clearAccount goes through setAccount with null,
 * after which getAccount returns null.
 */
package app.ads;

import androidx.annotation.Nullable;

import net.jalvivia.android.api.xl.models.account.JsonAccount;

@Deprecated
public class AccountHolder {
    public JsonAccount account;

    public void clearAccount() {
        setAccount(null);
    }

    @Nullable
    public JsonAccount getAccount() {
        return account;
    }

    public void setAccount(JsonAccount account) {
        this.account = account;
    }
}

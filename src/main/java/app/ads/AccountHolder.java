package app.ads;

import app.annotations.Nullable2;

import net.jalvivia.android.api.xl.models.account.JsonAccount;

/**
 * Holds the current account in memory; clearAccount is the same as setting null.
 */
@Deprecated
public class AccountHolder {
    public JsonAccount account;

    public void clearAccount() {
        setAccount(null);
    }

    @Nullable2
    public JsonAccount getAccount() {
        return account;
    }

    public void setAccount(JsonAccount account) {
        this.account = account;
    }
}

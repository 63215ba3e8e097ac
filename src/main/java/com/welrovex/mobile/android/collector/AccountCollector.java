package com.welrovex.mobile.android.collector;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;

public class AccountCollector implements Collector {

    @Override
    public void collect(Context context, Report2 report)
    {
        boolean hasPermission = context.checkCallingOrSelfPermission(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            return;
        }

        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();
        String value = "";
        String s = "";
        for (Account a : accounts) {
            value = text.Joiner.join(value, s).append(a.type).append(":").append(StreamUtils.md5Hex(a.name.getBytes())).toString();
            s = ", ";
        }

        report.values.put("AACT", value);
    }

    @Override
    public String getId()
    {
        return "79ed9d";
    }

}

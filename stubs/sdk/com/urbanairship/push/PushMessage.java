// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship): a push's data, read under
// Airship's keys.
package com.urbanairship.push;

import android.os.Bundle;

import java.util.Map;

public class PushMessage {
    private final Bundle pushBundle = new Bundle();

    public PushMessage(Map<String, String> data) {
        for (Map.Entry<String, String> entry : data.entrySet()) pushBundle.putString(entry.getKey(), entry.getValue());
    }

    public Bundle getPushBundle() { return pushBundle; }

    public String getExtra(String key) { return pushBundle.getString(key); }

    public String getAlert() { return getExtra("com.urbanairship.push.ALERT"); }

    public String getTitle() { return getExtra("com.urbanairship.title"); }

    public String getSendId() { return getExtra("com.urbanairship.push.PUSH_ID"); }

    public String getNotificationChannel(String defaultChannel) {
        String channel = getExtra("com.urbanairship.notification_channel");
        return channel == null ? defaultChannel : channel;
    }
}

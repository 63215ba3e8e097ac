// Stand-in for the Airship push SDK (com.urbanairship.android:urbanairship-core), an outside
// service that is not rebuilt: only the members the app calls. Values are kept in memory. Takeoff
// (Autopilot.automaticTakeOff, from the Firebase hand-over) runs the manifest's autopilot.
package com.urbanairship;

import android.content.Context;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contact.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static final UAirship shared = new UAirship();
    private static Context applicationContext;

    private final AirshipConfigOptions configOptions = new AirshipConfigOptions();

    private final PushManager pushManager = new PushManager();
    private final PrivacyManager privacyManager = new PrivacyManager();
    private final AirshipChannel channel = new AirshipChannel();
    private final Contact contact = new Contact();

    public static UAirship shared() { return shared; }

    static void takeOff(Context application, Autopilot autopilot) {
        applicationContext = application;
        if (autopilot != null) autopilot.onAirshipReady(shared);
    }

    public static Context getApplicationContext() { return applicationContext; }

    public AirshipConfigOptions getAirshipConfigOptions() { return configOptions; }

    public PushManager getPushManager() { return pushManager; }

    public PrivacyManager getPrivacyManager() { return privacyManager; }

    public AirshipChannel getChannel() { return channel; }

    public Contact getContact() { return contact; }
}

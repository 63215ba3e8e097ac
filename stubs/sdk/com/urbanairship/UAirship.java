// Stand-in for the Airship push SDK (com.urbanairship.android:urbanairship-core), an outside
// service that is not rebuilt: only the members the app calls. Values are kept in memory.
package com.urbanairship;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contact.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static final UAirship shared = new UAirship();

    private final PushManager pushManager = new PushManager();
    private final PrivacyManager privacyManager = new PrivacyManager();
    private final AirshipChannel channel = new AirshipChannel();
    private final Contact contact = new Contact();

    public static UAirship shared() { return shared; }

    public PushManager getPushManager() { return pushManager; }

    public PrivacyManager getPrivacyManager() { return privacyManager; }

    public AirshipChannel getChannel() { return channel; }

    public Contact getContact() { return contact; }
}

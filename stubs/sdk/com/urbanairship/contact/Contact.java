// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship).
package com.urbanairship.contact;

public class Contact {
    private String namedUserId;

    public void identify(String externalId) { namedUserId = externalId; }

    public String getNamedUserId() { return namedUserId; }
}

// Part of the Airship push SDK stand-in (see UAirship): the enabled features as a bit set.
package com.urbanairship;

public class PrivacyManager {
    private int enabled;

    public void enable(int... features) { for (int f : features) enabled |= f; }

    public void disable(int... features) { for (int f : features) enabled &= ~f; }

    public boolean isEnabled(int feature) { return (enabled & feature) == feature; }
}

// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk): app-supplied UI configuration
// (fonts registered by key).
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class OTConfiguration {
    private final Map<String, Typeface> typeFaces = new HashMap<>();

    public Typeface getOtTypeFaceMap(String fontKey) {
        return typeFaces.get(fontKey);
    }
}

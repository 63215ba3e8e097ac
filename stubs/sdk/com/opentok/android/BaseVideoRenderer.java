// Stand-in for OpenTok's video renderer (see Session.java): it keeps the style it is given.
package com.opentok.android;

import java.util.HashMap;
import java.util.Map;

public class BaseVideoRenderer {
    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";
    public static final String STYLE_VIDEO_FIT = "STYLE_VIDEO_FIT";

    private final Map<String, String> styles = new HashMap<>();

    public void setStyle(String key, String value) {
        styles.put(key, value);
    }
}

package app.fragment.util;

import android.content.Intent;

/**
 * Turns the target of a web page redirection into the intent that opens it in the app, or null
 * when the app has no screen for it.
 */
public interface Navigator {
    Intent resolve(String targetUrl);
}

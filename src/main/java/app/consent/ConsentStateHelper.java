/*
 * Reports whether consent is valid by creating a new ConsentValidator on every call.
 */
package app.consent;

import android.content.Context;

import validation.ConsentValidator;

public final class ConsentStateHelper {
    public static boolean checkConsent(Context context) {
        ConsentValidator consentHelper = new ConsentValidator();
        return consentHelper.isConsentValid(context);
    }

}

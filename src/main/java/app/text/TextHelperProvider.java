package app.text;

import incognito.onboarding.callbacks.CallMessageBinderFactory;
import incognito.onboarding.callbacks.CallMessageCellBinder;

/**
 * Supplies one TextViewHelper, built once in the constructor and returned on every
 * getViewMessagePlugin call.
 */
public class TextHelperProvider implements CallMessageBinderFactory {

    public final TextViewHelper textViewHelper;

    public TextHelperProvider() {
        textViewHelper = new TextViewHelper();
    }

    @Override
    public CallMessageCellBinder getViewMessagePlugin() {
        return textViewHelper;
    }
}

package app.screen;

import incognito.onboarding.callbacks.CallMessageBinderFactory;
import incognito.onboarding.callbacks.CallMessageCellBinder;

/**
 * Supplies one shared ResultViewBinder; every getViewMessagePlugin call returns the same instance.
 */
public class ScreenProvider implements CallMessageBinderFactory {

    public final ResultViewBinder screen = new ResultViewBinder();

    @Override
    public CallMessageCellBinder getViewMessagePlugin() {
        // Same object each call, so any state the binder holds is shared by all callers.
        return screen;
    }
}

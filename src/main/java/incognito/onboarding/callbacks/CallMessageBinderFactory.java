package incognito.onboarding.callbacks;

/**
 * Gives the cell binder of one message type.
 */
public interface CallMessageBinderFactory {

    CallMessageCellBinder getViewMessagePlugin();
}

package incognito.onboarding.callbacks;

/**
 * A listener with no argument.
 */
public interface Callback {

    void perform();
}

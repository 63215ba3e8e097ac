package app.core;

/**
 * Adds nothing to BaseActivity2; final, so nothing can extend it.
 */
public final class DefaultActivity extends BaseActivity2
{
}

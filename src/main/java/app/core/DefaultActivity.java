package app.core;

import net.jalvivia.android.app.screen.activities.base.BaseActivity;

/**
 * Adds nothing to BaseActivity; final, so nothing can extend it.
 */
public final class DefaultActivity extends BaseActivity
{
}

/*
 * Static helpers for two jobs: running single-step fragment transactions on an activity's support
 * FragmentManager, and reading typed values from an argument Bundle. Each transaction helper
 * begins a fresh transaction, applies one add or replace (optionally with tag, animations and a
 * back-stack entry) and commits at once, some with commit, which throws once the activity's state
 * is saved, and others with commitAllowingStateLoss, which does not. The Bundle readers share one
 * guard: a null Bundle, a null key or an absent key gives the default. Otherwise the stored value
 * is returned or cast to the requested class.
 */
package app.fragment.util;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.ArrayList;

import common.R;
import androidx.annotation.Nullable;

public final class FragmentUtils {

    /**
     * commit is asynchronous and throws IllegalStateException if called after the activity has
     * saved its state.
     */
    public static void addFragment(FragmentActivity activity, int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    public static void addFragmentWithTag(FragmentActivity activity, int containerViewId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * The count is taken once because popBackStack only queues a pop: with 3 entries, three pop
     * requests are queued and run later.
     */
    public static void popAllBackStack(FragmentActivity activity) {
        if (activity == null) return;
        FragmentManager fm = activity.getSupportFragmentManager();
        int stackSize = fm.getBackStackEntryCount();
        for (int i = 0; i < stackSize; i++) {
            fm.popBackStack();
        }
    }

    public static boolean getBoolean(Bundle arguments, String key) {
        return getBooleanOrDefault(arguments, key, false);
    }

    /**
     * A key holding a non-boolean also ends in defaultValue, through getBoolean's own fallback.
     */
    public static boolean getBooleanOrDefault(Bundle arguments, String key, boolean defaultValue) {
        return arguments == null || key == null || !arguments.containsKey(key) ? defaultValue
                : arguments.getBoolean(key, defaultValue);
    }

    /**
     * cls.isInstance(null) is false, so a null manager, an empty container and a fragment of
     * another class all return null.
     */
    public static <T> T findFragmentById(FragmentManager fragmentManager, int id, Class<T> cls) {
        Fragment f;
        if (fragmentManager != null) f = fragmentManager.findFragmentById(id);
        else f = null;
        if (cls.isInstance(f)) return cls.cast(f);
        else return null;
    }

    /**
     * Requires a non-null activity; a null one throws NullPointerException.
     */
    public static Fragment findFragmentActivityByTag(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static Fragment findFragmentByTag(FragmentManager fragmentManager, String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * A null manager or a fragment of another class gives null instead of throwing.
     */
    public static <T> T findFragmentByTagAs(FragmentManager fragmentManager, String tag, Class<T> cls) {
        Fragment f;
        if (fragmentManager != null) f = fragmentManager.findFragmentByTag(tag);
        else f = null;
        if (cls.isInstance(f)) return cls.cast(f);
        else return null;
    }

    /**
     * A missing key reads as 0, the same as a stored 0; use getIntOrDefault to tell them apart.
     */
    public static int getInt(Bundle arguments, String key) {
        return getIntOrDefault(arguments, key, 0);
    }

    public static int getIntOrDefault(Bundle arguments, String key, int defaultValue) {
        return arguments == null || key == null || !arguments.containsKey(key) ? defaultValue : arguments.getInt(key, defaultValue);
    }

    /**
     * A stored value of another class makes cls.cast throw ClassCastException; a key stored with
     * null returns null.
     */
    public static <T extends Serializable> T getSerializable(Bundle arguments, String key, Class<T> cls) {
        if (arguments == null || key == null || !arguments.containsKey(key)) return null;
        Serializable serializable = arguments.getSerializable(key);
        return cls.cast(serializable);
    }

    /**
     * The default is used only for an absent key; a key stored with null returns null, not
     * defaultValue.
     */
    public static <T extends Serializable> T getSerializableOrDefault(Bundle arguments, String key,
            Class<T> cls, T defaultValue) {
        if (arguments == null || key == null || !arguments.containsKey(key)) return defaultValue;
        Serializable serializable = arguments.getSerializable(key);
        return cls.cast(serializable);
    }

    /**
     * T is not checked against the stored elements, so a mismatch shows up as ClassCastException
     * where the caller uses an element.
     */
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle arguments, String key) {
        if (arguments == null || key == null || !arguments.containsKey(key)) return null;
        return arguments.getParcelableArrayList(key);
    }

    public static <T extends Parcelable> T getParcelable(Bundle arguments, String key, Class<T> cls) {
        if (arguments == null || key == null || !arguments.containsKey(key)) return null;
        Parcelable parcelable = arguments.getParcelable(key);
        return cls.cast(parcelable);
    }

    /** As {@link #getParcelable}, but a missing value is an error of the caller. */
    public static <T extends Parcelable> T requireParcelable(Bundle arguments, String key, Class<T> cls) {
        // Both an absent key and a stored null end here, e.g. key "id" gives "Missing argument
        // id".
        T item = getParcelable(arguments, key, cls);
        if (item == null) throw new IllegalStateException("Missing argument " + key);
        return item;
    }

    public static <T extends Parcelable> T getParcelableOrDefault(Bundle arguments, String key,
            Class<T> cls, T defaultValue) {
        if (arguments == null || key == null || !arguments.containsKey(key)) return defaultValue;
        Parcelable parcelable = arguments.getParcelable(key);
        return cls.cast(parcelable);
    }

    public static String getString(Bundle arguments, String key) {
        return getStringOrDefault(arguments, key, null);
    }

    /**
     * A present key is read without the default, so a stored null or a non-string value returns
     * null rather than defaultValue.
     */
    public static String getStringOrDefault(Bundle arguments, String key, String defaultValue) {
        return arguments == null || key == null || !arguments.containsKey(key) ? defaultValue
                : arguments.getString(key);
    }

    /**
     * setCustomAnimations must precede replace to apply to it; popEnter and popExit play when this
     * entry is popped. The tag names both the fragment and its back-stack entry.
     */
    public static void replaceFragmentWithAnimations(FragmentActivity activity, int containerViewId, int enter, int exit,
            int popEnter, int popExit, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(enter, exit, popEnter, popExit);
        fragmentTransaction.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void replaceFragment(FragmentActivity activity, int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Passes false, so back cannot undo this replace.
     */
    public static void replaceFragmentWithTag(FragmentActivity activity, int containerViewId, Fragment fragment, String tag) {
        replaceFragmentWithTagAndBackStack(activity, containerViewId, fragment, tag, false);
    }

    public static void replaceFragmentWithTagAndBackStack(FragmentActivity activity, int containerViewId, Fragment fragment,
            String tag, boolean addToBackStack) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Skips silently when either argument is null; the transaction runs on fragmentManager with
     * commit.
     */
    public static void replaceFragmentIfActive(FragmentActivity activity, FragmentManager fragmentManager,
            int containerViewId, Fragment fragment, String tag) {
        if ((activity != null) && (fragmentManager != null)) {
            fragmentManager.beginTransaction().replace(containerViewId, fragment, tag).commit();
        }
    }

    public static void replaceFragmentInManager(FragmentManager fragmentManager, int id, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(id, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Pop animations of 0 mean no animation when this entry is popped; a null tag leaves the
     * fragment and back-stack entry unnamed.
     */
    public static void replaceFragmentWithDefaultAnimations(FragmentActivity activity, int id, Fragment f,
            @Nullable String tag, boolean addToBackStack) {
        replaceFragmentWithAnimations(activity, id, R.anim.fragment_enter, R.anim.fragment_exit,
                0, 0, f, tag, addToBackStack);
    }
}

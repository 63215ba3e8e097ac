package app.resources4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.n0_2;

import annotation.ColorRes;
import annotation.DrawableRes;
import annotation.NonNull;
import annotation.Nullable;

import storage.helpers.ContextCompat;

/**
 * {@link Resources} getters wrapped here with a call to the compat version instead.
 */
@SuppressLint("RestrictedAPI")
public final class ThemeResources {

    /**
     * {@link Resources#getColorStateList(int)}
     *
     * @see ContextCompat#getColorStateList
     */
    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int color) {
        // Both color lookups go through the compat helper, so callers get the same behaviour on
        // every platform level this app supports.
        return ContextCompat.getColorStateList(context, color);
    }

    /**
     * {@link Resources#getDrawable(int)}
     *
     * @see n0_2
     */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int drawable) {
        // Resolution is delegated to the shared n0_2 instance returned by h(); the result may be
        // null, which callers must handle.
        return n0_2.h().j(context, drawable);
    }
}

package app.resources4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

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
     * @see AppCompatDrawableManager
     */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int drawable) {
        // Resolution is delegated to the shared AppCompatDrawableManager instance; the result may be
        // null, which callers must handle.
        return AppCompatDrawableManager.get().getDrawable(context, drawable);
    }
}

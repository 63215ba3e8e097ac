/*
 * Gathers stateless static helpers for views: unit conversion, screen size, soft keyboard control,
 * teardown of view trees, and toolbar or action bar coloring driven by a fraction. No method keeps
 * state between calls. Each one reads what it needs from the view, context or resources passed in.
 * The gradient and tint methods share one idea: a fraction blends between two colors, so calling
 * them again with a changing fraction moves the look step by step.
 */
package app.fragment.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import androidx.core.graphics.ColorUtils;

public final class ViewHelper
{
    /**
     * Scales a 0..1 fraction to the 8-bit alpha channel in the toolbar gradients.
     */
    public static final float ALPHA_MAX = 255.0F;
    /**
     * The baseline density in dpi at which one dp equals one pixel; dpToPx divides the screen's
     * densityDpi by it.
     */
    public static final float DENSITY_BASE = 160.0F;
    /**
     * Relative text size for the "/total" part of the page indicator.
     */
    public static final float SMALL_TEXT_SCALE = 0.7F;

    // Builds "current/total" with the "/total" part drawn smaller.
    public static Spannable createPageIndicator(final int totalPages, final int currentPage) {
        // An empty page count, or any currentPage outside 0..totalPages-1, returns null, so
        // callers must handle a null result.
        if (totalPages < 1 || currentPage < 0 || currentPage >= totalPages) {
            return null;
        }
        // currentPage is zero-based but shown one-based: totalPages 5 and currentPage 2 give
        // "3/5".
        final String pageText = (currentPage + 1) + "/" + totalPages;
        final int slashPos = pageText.indexOf("/");
        final SpannableString spannableString = new SpannableString(pageText);
        // The span runs from the slash to the end, so "/5" in "1/5" is drawn at 0.7 size.
        spannableString.setSpan(new RelativeSizeSpan(SMALL_TEXT_SCALE), slashPos, pageText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Multiplies dp by densityDpi / 160. At densityDpi 480 the factor is 3, so 16 dp becomes 48
     * px. The result is a float and is not rounded.
     */
    public static float dpToPx(final Context context, final float dp) {
        return context.getResources().getDisplayMetrics().densityDpi / DENSITY_BASE * dp;
    }

    /**
     * Only TYPE_FLOAT and TYPE_DIMENSION are read; any other type yields 0 instead of
     * throwing.
     */
    public static float readTypedFloat(final TypedValue typedValue, final DisplayMetrics displayMetrics) {
        if (typedValue.type == TypedValue.TYPE_FLOAT) {
            return typedValue.getFloat();
        }
        if (typedValue.type == TypedValue.TYPE_DIMENSION) {
            return typedValue.getDimension(displayMetrics);
        }
        return 0.0f;
    }

    /**
     * Reads the height in pixels from the window manager's default display. If the service lookup
     * gives null, the Point keeps its default and 0 is returned.
     */
    public static int getScreenHeight(final Context context) {
        final Point size = new Point();
        final WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(size);
        }
        return size.y;
    }

    /**
     * Same lookup as getScreenHeight but returns the width; it is also 0 when no window manager is
     * available.
     */
    public static int getScreenWidth(final Context context) {
        final Point size = new Point();
        final WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(size);
        }
        return size.x;
    }

    /**
     * Hides the soft keyboard for whichever view in the activity has focus. With a null activity
     * or no focused view, nothing happens.
     */
    public static void hideKeyboard(final Activity activity) {
        if (activity == null) {
            return;
        }
        final View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        // Delegates to the single-view overload, which takes its context from the focused view
        // itself.
        hideKeyboard(currentFocus);
    }

    /**
     * The context only serves to look up the input method service; the window token the keyboard
     * is hidden from comes from the view. Nothing happens if either argument is null.
     */
    public static void hideKeyboard(final Context context, final View view) {
        if (context != null && view != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Variant that needs only the view and uses the view's own context for the service lookup.
     */
    public static void hideKeyboard(final View view) {
        if (view == null) {
            return;
        }
        final Context context = view.getContext();
        if (context == null) {
            return;
        }
        final InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(final EditText editText) {
        if (editText == null) {
            return;
        }
        // Focus is requested first because the input method only shows for the focused view.
        editText.requestFocus();
        ((InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Lint's NewApi check is suppressed for this method. The listener must be the same instance
     * that was added, or nothing is removed. Null arguments are ignored.
     */
    @SuppressLint("NewApi")
    public static void removeLayoutListener(final View view, final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        if (view != null && onGlobalLayoutListener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * Null-tolerant wrapper; imageAlpha is on ImageView's 0 to 255 scale, where 0 is fully
     * transparent.
     */
    public static void setImageAlphaSafely(final ImageView imageView, final int imageAlpha) {
        if (imageView == null) {
            return;
        }
        imageView.setImageAlpha(imageAlpha);
    }

    // Detaches background callbacks and empties every view group in the tree.
    public static void releaseViews(final View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            // Clearing the drawable callback stops the background from pointing back at this view
            // for invalidation.
            view.getBackground().setCallback(null);
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        // Children are released depth-first before the group is emptied. Removing them first would
        // leave the loop nothing to visit.
        int i = 0;
        while (i < ((ViewGroup)view).getChildCount()) {
            releaseViews(((ViewGroup)view).getChildAt(i));
            ++i;
        }
        ((ViewGroup)view).removeAllViews();
    }

    /**
     * Paints a top-to-bottom gradient with two stops. The top stop blends from
     * toolbar_gradient_base to toolbar_gradient by fraction. The bottom stop keeps
     * toolbar_gradient's red, green and blue with alpha fraction * 255, truncated. At fraction 0.5
     * the top is a half mix and the bottom alpha is (int) 127.5 = 127; at 0 the bottom is fully
     * transparent. Fractions from 0 to 1 keep alpha within 0..255. A null toolbar or context does
     * nothing.
     */
    public static void applyToolbarGradient(final Toolbar toolbar, final float fraction) {
        if (toolbar != null && toolbar.getContext() != null) {
            final Context context = toolbar.getContext();
            final int[] array = new int[2];
            array[0] = ColorUtils.blendARGB(ContextCompat.getColor(context, design.R.color.toolbar_gradient_base), ContextCompat.getColor(context, design.R.color.toolbar_gradient), fraction);
            array[1] = Color.argb((int)(fraction * ALPHA_MAX), Color.red(ContextCompat.getColor(context, design.R.color.toolbar_gradient)), Color.green(ContextCompat.getColor(context, design.R.color.toolbar_gradient)), Color.blue(ContextCompat.getColor(context, design.R.color.toolbar_gradient)));
            final GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, array);
            background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            toolbar.setBackground(background);
        }
    }

    /**
     * Same gradient as applyToolbarGradient, but both the blended top stop and the faded bottom
     * stop use toolbar_gradient_alt.
     */
    public static void applyAltToolbarGradient(final Toolbar toolbar, final float fraction) {
        if (toolbar != null && toolbar.getContext() != null) {
            final Context context = toolbar.getContext();
            final int[] array = new int[2];
            array[0] = ColorUtils.blendARGB(ContextCompat.getColor(context, design.R.color.toolbar_gradient_base), ContextCompat.getColor(context, design.R.color.toolbar_gradient_alt), fraction);
            array[1] = Color.argb((int)(ALPHA_MAX * fraction), Color.red(ContextCompat.getColor(context, design.R.color.toolbar_gradient_alt)), Color.green(ContextCompat.getColor(context, design.R.color.toolbar_gradient_alt)), Color.blue(ContextCompat.getColor(context, design.R.color.toolbar_gradient_alt)));
            final GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, array);
            background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            toolbar.setBackground(background);
        }
    }

    /**
     * Only a custom view that is a ViewGroup gets tinted. A null action bar, no custom view, or a
     * custom view that is a single TextView leaves colors unchanged.
     */
    public static void tintActionBarText(final ActionBar actionBar, final float fraction, final int fromColor, final int toColor) {
        if (actionBar == null) {
            return;
        }
        final View customView = actionBar.getCustomView();
        if (!(customView instanceof ViewGroup)) {
            return;
        }
        tintTextViews((ViewGroup)customView, fraction, fromColor, toColor);
    }

    // Recursively sets the blended color on every TextView below the group.
    public static void tintTextViews(final ViewGroup viewGroup, final float fraction, final int fromColor, final int toColor) {
        if (viewGroup == null) {
            return;
        }
        // Fraction 0 gives fromColor and 1 gives toColor; 0.5 gives the channel-by-channel
        // midpoint, alpha included. Each recursive call computes the same color again.
        final int color = ColorUtils.blendARGB(fromColor, toColor, fraction);
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            final View child = viewGroup.getChildAt(i);
            // Checked before ViewGroup, so a TextView child is colored and not searched into;
            // other leaf views are skipped.
            if (child instanceof TextView) {
                ((TextView)child).setTextColor(color);
            }
            else if (child instanceof ViewGroup) {
                tintTextViews((ViewGroup)child, fraction, fromColor, toColor);
            }
        }
    }
}

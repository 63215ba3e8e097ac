/*
 * Holds final references to the views of a screen under a RelativeLayout root: name, price, date,
 * count, rating, status and other text, four buttons, three images, two button rows, header and
 * overlay layouts, and a ScrollView. The constructor takes twenty-six views and keeps twenty-five.
 * Argument order does not follow field order, and many arguments share a type, so swapping two
 * TextView or Button arguments would still compile but bind the wrong view to a field.
 */
package app.binding6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView priceText;

    /**
     * There are three RelativeLayout arguments: rootView comes first, headerLayout eighth and
     * overlayLayout last, so any change to the argument order must keep these three apart.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final Button placeholderButton;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView thumbnailImage;

    // The scroll view's inner layout is passed in but not kept.
    public ScrollLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView countText,
            @NonNull TextView dateText, @NonNull TextView descriptionText,
            @NonNull TextView priceText, @NonNull TextView nameText, @NonNull TextView footerText,
            @NonNull RelativeLayout headerLayout, @NonNull ImageView iconImage,
            @NonNull TextView hintText, @NonNull LinearLayout buttonRow,
            @NonNull Button closeButton, @NonNull Button primaryButton,
            @NonNull LinearLayout actionRow, @NonNull ImageView badgeImage,
            @NonNull Button secondaryButton, @NonNull TextView labelText,
            @NonNull TextView ratingText, @NonNull TextView statusText,
            @NonNull Button placeholderButton, @NonNull ScrollView contentScroll,
            @NonNull LinearLayout scrollContent, @NonNull TextView titleText,
            @NonNull ImageView thumbnailImage, @NonNull TextView valueText,
            @NonNull RelativeLayout overlayLayout) {
        // Each stored field is assigned exactly once here; because all are final, the set of bound
        // views cannot change after construction, and a field that is missed would fail to
        // compile.
        this.rootView = rootView;
        this.actionRow = actionRow;
        this.closeButton = closeButton;
        this.countText = countText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.primaryButton = primaryButton;
        this.priceText = priceText;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.secondaryButton = secondaryButton;
        this.contentScroll = contentScroll;
        this.footerText = footerText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.placeholderButton = placeholderButton;
        this.buttonRow = buttonRow;
        this.badgeImage = badgeImage;
        this.ratingText = ratingText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.overlayLayout = overlayLayout;
        this.valueText = valueText;
        this.thumbnailImage = thumbnailImage;
    }

    /**
     * getRoot keeps the plain View return type, so code needing RelativeLayout methods on the root
     * should use rootView directly.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

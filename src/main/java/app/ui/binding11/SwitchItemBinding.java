/*
 * Binds the switch_item layout: a ConstraintLayout root with a title, an icon, a description, a
 * detail text and a Material switch. bind resolves the five children in that order and stops at
 * the first absent one. The inflate overloads create the layout before calling bind. Once the
 * binding is built, its views stay fixed in public final fields.
 */
package app.ui.binding11;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchItemBinding implements ViewBinding
{
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwitchMaterial switchView;
    @NonNull
    public final TextView titleText;

    /**
     * Takes the root, then the children in the order bind finds them, and stores them without
     * checking.
     */
    public SwitchItemBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView titleText, @NonNull final ImageView iconView, @NonNull final TextView descriptionText, @NonNull final TextView detailText, @NonNull final SwitchMaterial switchView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.switchView = switchView;
    }

    @NonNull
    public static SwitchItemBinding bind(@NonNull final View view) {
        // id is updated before each lookup, so on a miss the exception names the id that returned
        // null.
        int id = search.filters.R.id.switch_item_title;
        final TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = search.filters.R.id.switch_item_icon;
            final ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = search.filters.R.id.switch_item_description;
                final TextView descriptionText = (TextView)ViewBindings.findChildViewById(view, id);
                if (descriptionText != null) {
                    id = search.filters.R.id.switch_item_detail;
                    final TextView detailText = (TextView)ViewBindings.findChildViewById(view, id);
                    if (detailText != null) {
                        id = search.filters.R.id.switch_item_switch;
                        final SwitchMaterial switchView = (SwitchMaterial)ViewBindings.findChildViewById(view, id);
                        if (switchView != null) {
                            // The root view must be a ConstraintLayout, or this cast throws
                            // ClassCastException instead of the missing-view error.
                            return new SwitchItemBinding((ConstraintLayout)view, titleText, iconView, descriptionText, detailText, switchView);
                        }
                    }
                }
            }
        }
        // Thrown only when some lookup returned null. For example, a layout lacking
        // switch_item_detail reports that name after the title, icon and description were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params. attachToParent true adds
        // the view by hand and then needs a non-null parent.
        final View inflate = layoutInflater.inflate(search.filters.R.layout.switch_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Same object as getRootLayout, typed as View for the ViewBinding interface.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}

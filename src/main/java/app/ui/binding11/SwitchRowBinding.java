/*
 * Binds the switch_row layout: a ConstraintLayout root with a title, icon, switch and subtitle. It
 * is used on its own or by SearchFiltersBinding for its included switch_layout. bind finds the
 * four children in that order, throws naming the first one missing, and otherwise builds the
 * binding.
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

public final class SwitchRowBinding implements ViewBinding
{
    /**
     * Through bind this holds the very same view as rootLayout; the constructor itself stores
     * whatever layout it is given.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwitchMaterial switchView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order: root, title, icon, switch, subtitle, then the
     * container last.
     */
    public SwitchRowBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView titleText, @NonNull final ImageView iconView, @NonNull final SwitchMaterial switchView, @NonNull final TextView subtitleText, @NonNull final ConstraintLayout container) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.switchView = switchView;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull final View view) {
        // Each lookup sets id first, so a miss leaves id on the view that was not found.
        int id = search.filters.R.id.switch_row_title;
        final TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = search.filters.R.id.switch_row_icon;
            final ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = search.filters.R.id.switch_row_switch;
                final SwitchMaterial switchView = (SwitchMaterial)ViewBindings.findChildViewById(view, id);
                if (switchView != null) {
                    id = search.filters.R.id.switch_row_subtitle;
                    final TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        // The root layout doubles as the container.
                        return new SwitchRowBinding((ConstraintLayout)view, titleText, iconView, switchView, subtitleText, (ConstraintLayout)view);
                    }
                }
            }
        }
        // Reached only after a null lookup; a row lacking switch_row_subtitle reports that name
        // after the other three were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false; attachToParent true adds the view by hand and then needs a
        // non-null parent.
        final View inflate = layoutInflater.inflate(search.filters.R.layout.switch_row, viewGroup, false);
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

/*
 * Binds the slider layout, a LinearLayout root holding a Material Slider and its label.
 * SearchFiltersBinding also uses it to bind its included slider_layout subtree. bind looks up the
 * slider, then the label, and throws naming the first id not found.
 */
package app.ui.binding11;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

public final class SliderBinding implements ViewBinding
{
    @NonNull
    public final TextView label;
    @NonNull
    public final Slider slider;
    @NonNull
    public final LinearLayout rootLayout;

    public SliderBinding(@NonNull final LinearLayout rootLayout, @NonNull final Slider slider, @NonNull final TextView label) {
        this.rootLayout = rootLayout;
        this.slider = slider;
        this.label = label;
    }

    @NonNull
    public static SliderBinding bind(@NonNull final View view) {
        int id = search.filters.R.id.slider;
        final Slider slider = (Slider)ViewBindings.findChildViewById(view, id);
        if (slider != null) {
            id = search.filters.R.id.slider_label;
            final TextView label = (TextView)ViewBindings.findChildViewById(view, id);
            if (label != null) {
                // The view passed in must be a LinearLayout; for an included subtree that is the
                // view found under slider_layout.
                return new SliderBinding((LinearLayout)view, slider, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SliderBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SliderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflated unattached. With attachToParent true it is added by hand, so a non-null parent
        // is needed then.
        final View inflate = layoutInflater.inflate(search.filters.R.layout.slider, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Same object as getRootLayout, typed as View for the ViewBinding interface.
        return this.rootLayout;
    }
}

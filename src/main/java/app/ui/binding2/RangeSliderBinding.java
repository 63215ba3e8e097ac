/*
 * Binds the range_slider layout: min and max TextViews, a Material RangeSlider, and start and end
 * TextViews. inflate adds the layout's content directly to a required parent and binds against
 * that parent, so the binding's root is the caller's container. bind resolves the five views in
 * order and throws naming the first missing ID. All fields are final references set once by the
 * constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import criteria.R;

public final class RangeSliderBinding implements ViewBinding {
    /**
     * After inflate this is the parent passed in, since bind is called with parent rather than an
     * inflated view.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView minLabel;

    @NonNull
    public final TextView maxLabel;

    @NonNull
    public final RangeSlider slider;

    @NonNull
    public final TextView startLabel;

    @NonNull
    public final TextView endLabel;

    public RangeSliderBinding(
            @NonNull View rootView,
            @NonNull TextView minLabel,
            @NonNull TextView maxLabel,
            @NonNull RangeSlider slider,
            @NonNull TextView startLabel,
            @NonNull TextView endLabel
    ) {
        this.rootView = rootView;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.slider = slider;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RangeSliderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required: inflation attaches into it and bind reads from it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent. The returned view is unused
        // because the binding is built from parent.
        inflater.inflate(R.layout.range_slider, parent);
        return bind(parent);
    }

    @NonNull
    public static RangeSliderBinding bind(@NonNull View rootView) {
        int id;

        // The locals startHandle and endHandle hold the min_label and max_label TextViews and end
        // up in the minLabel and maxLabel fields.
        id = R.id.min_label;
        TextView startHandle = ViewBindings.findChildViewById(rootView, id);
        if (startHandle == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        id = R.id.max_label;
        TextView endHandle = ViewBindings.findChildViewById(rootView, id);
        if (endHandle == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // The generic lookup casts at assignment, so a view with this ID that is not a RangeSlider
        // throws ClassCastException rather than the missing-view message.
        id = R.id.range_slider;
        RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
        if (slider == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // Lookup order is min_label, max_label, range_slider, start_label, end_label. For example,
        // if both start_label and end_label are absent, only start_label is named.
        id = R.id.start_label;
        TextView startLabel = ViewBindings.findChildViewById(rootView, id);
        if (startLabel == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        id = R.id.end_label;
        TextView endLabel = ViewBindings.findChildViewById(rootView, id);
        if (endLabel == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // The constructor order is root, min, max, slider, start, end. The four TextView arguments
        // share a type, so swapping two compiles but binds labels to the wrong fields.
        return new RangeSliderBinding(
                rootView,
                startHandle,
                endHandle,
                slider,
                startLabel,
                endLabel
        );
    }
}

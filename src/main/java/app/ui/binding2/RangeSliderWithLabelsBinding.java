/*
 * Binds the range_slider_with_labels layout: min and max TextViews, a Material RangeSlider, and a
 * LinearLayout container with start and end TextViews. As with the plain slider binding, inflate
 * attaches the content to a required parent and binds from that parent, so getRoot returns the
 * caller's container. bind resolves six views by ID in a fixed order and throws on the first
 * missing one. The result keeps final references to all of them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import criteria.R;

// Composants Slider
public final class RangeSliderWithLabelsBinding implements ViewBinding {
    /**
     * Receives whatever bind was given. Through inflate this is the parent container, not a view
     * created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView minLabel;

    @NonNull
    public final TextView maxLabel;

    @NonNull
    public final RangeSlider slider;

    /**
     * Found under label_container. It must be a LinearLayout, or the generic lookup's cast throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView startLabel;

    @NonNull
    public final TextView endLabel;

    public RangeSliderWithLabelsBinding(
            @NonNull View rootView,
            @NonNull TextView minLabel,
            @NonNull TextView maxLabel,
            @NonNull RangeSlider slider,
            @NonNull LinearLayout container,
            @NonNull TextView startLabel,
            @NonNull TextView endLabel
    ) {
        this.rootView = rootView;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.slider = slider;
        this.container = container;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RangeSliderWithLabelsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent cannot be null because both attachment and binding depend on it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This attaches the inflated content into parent. The returned view is discarded and bind
        // works from parent instead.
        inflater.inflate(R.layout.range_slider_with_labels, parent);
        return bind(parent);
    }

    @NonNull
    public static RangeSliderWithLabelsBinding bind(@NonNull View rootView) {
        int id;
        // The order is min_label, max_label, range_slider, label_container, start_label,
        // end_label. The first absent ID throws NullPointerException carrying its resource name.
        id = R.id.min_label;
        // startHandle and endHandle hold the min_label and max_label views and are stored as
        // minLabel and maxLabel.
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
        id = R.id.range_slider;
        RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
        if (slider == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }
        id = R.id.label_container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }
        // start_label and end_label are looked up from rootView, not from the container, so they
        // are found wherever they sit under the root.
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
        // Arguments follow the field order root, min, max, slider, container, start, end. Mixing
        // up TextView positions compiles but misassigns labels.
        return new RangeSliderWithLabelsBinding(
                rootView,
                startHandle,
                endHandle,
                slider,
                container,
                startLabel,
                endLabel
        );
    }

}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;

import resources.R;

/**
 * Typed view holder for the search_double_range_age layout (the age range of the search filters),
 * merged into the SearchDoubleRangeAgeView that inflates it.
 */
public final class RemoteConfig implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView headline;
    @NonNull
    public final RangeSlider slider;

    private RemoteConfig(@NonNull ViewGroup rootView, @NonNull TextView headline, @NonNull RangeSlider slider) {
        this.rootView = rootView;
        this.headline = headline;
        this.slider = slider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoteConfig inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.search_double_range_age, parent);
        return new RemoteConfig(parent, parent.findViewById(R.id.headline), parent.findViewById(R.id.age_range_slider));
    }
}

package app.ui.binding11;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.picker.PickerView;

/**
 * Binding for search_age, a merge layout: the "from" and "to" age pickers, side by side in the
 * parent view.
 */
public final class SearchAgeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final PickerView fromPicker;
    @NonNull
    public final PickerView toPicker;

    private SearchAgeBinding(@NonNull View rootView, @NonNull PickerView fromPicker,
            @NonNull PickerView toPicker) {
        this.rootView = rootView;
        this.fromPicker = fromPicker;
        this.toPicker = toPicker;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.search_age, parent);
        return bind(parent);
    }

    @NonNull
    public static SearchAgeBinding bind(@NonNull View rootView) {
        int id = R.id.from_picker;
        PickerView fromPicker = ViewBindings.findChildViewById(rootView, id);
        if (fromPicker != null) {
            id = R.id.to_picker;
            PickerView toPicker = ViewBindings.findChildViewById(rootView, id);
            if (toPicker != null) {
                return new SearchAgeBinding(rootView, fromPicker, toPicker);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

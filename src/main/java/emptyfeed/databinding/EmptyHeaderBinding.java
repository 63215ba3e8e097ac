package emptyfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import emptyfeed.R;

/**
 * Binds the header of an empty list (layout empty_header): a strong line, a line under it and a button.
 */
public final class EmptyHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView subheadStrong;
    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialButton cta;

    private EmptyHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView subheadStrong,
            @NonNull TextView title, @NonNull MaterialButton cta) {
        this.rootView = rootView;
        this.subheadStrong = subheadStrong;
        this.title = title;
        this.cta = cta;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.subhead_strong;
        TextView subheadStrong = ViewBindings.findChildViewById(rootView, id);
        if (subheadStrong != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.cta;
                MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
                if (cta != null) {
                    return new EmptyHeaderBinding((LinearLayout) rootView, subheadStrong, title, cta);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

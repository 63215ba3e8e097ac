package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.R;

public final class FourthSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView fourthSectionTitle;

    private FourthSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView fourthSectionTitle) {
        this.rootView = rootView;
        this.fourthSectionTitle = fourthSectionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FourthSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FourthSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.section_fourth_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourthSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fourth_section_title;
            TextView fourthSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (fourthSectionTitle == null) {
                break missingId;
            }
            return new FourthSectionBinding((LinearLayout) rootView, fourthSectionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

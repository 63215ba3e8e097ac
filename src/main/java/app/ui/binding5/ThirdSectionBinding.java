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

public final class ThirdSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView thirdSectionTitle;

    private ThirdSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView thirdSectionTitle) {
        this.rootView = rootView;
        this.thirdSectionTitle = thirdSectionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThirdSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThirdSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.section_third_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThirdSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.third_section_title;
            TextView thirdSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (thirdSectionTitle == null) {
                break missingId;
            }
            return new ThirdSectionBinding((LinearLayout) rootView, thirdSectionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

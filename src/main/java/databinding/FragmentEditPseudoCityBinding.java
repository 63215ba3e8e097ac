package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the {@code fragment_edit_pseudo_city} layout: the toolbar, the pseudo field, the city field
 * and the save button.
 */
public final class FragmentEditPseudoCityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout display;

    @NonNull
    public final MaterialToolbar bodySmallStrong;

    @NonNull
    public final TextInputLayout bodyStrong;

    @NonNull
    public final TextInputEditText subhead;

    @NonNull
    public final TextInputLayout title;

    @NonNull
    public final TextView headline;

    @NonNull
    public final Button bodySmall;

    private FragmentEditPseudoCityBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar bodySmallStrong,
            @NonNull TextInputLayout bodyStrong, @NonNull TextInputEditText subhead, @NonNull TextInputLayout title,
            @NonNull TextView headline, @NonNull Button bodySmall) {
        this.rootView = rootView;
        this.display = rootView;
        this.bodySmallStrong = bodySmallStrong;
        this.bodyStrong = bodyStrong;
        this.subhead = subhead;
        this.title = title;
        this.headline = headline;
        this.bodySmall = bodySmall;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditPseudoCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_pseudo_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditPseudoCityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bodySmallStrong;
            MaterialToolbar bodySmallStrong = ViewBindings.findChildViewById(rootView, id);
            if (bodySmallStrong == null) {
                break missingId;
            }
            id = R.id.bodyStrong;
            TextInputLayout bodyStrong = ViewBindings.findChildViewById(rootView, id);
            if (bodyStrong == null) {
                break missingId;
            }
            id = R.id.subhead;
            TextInputEditText subhead = ViewBindings.findChildViewById(rootView, id);
            if (subhead == null) {
                break missingId;
            }
            id = R.id.title;
            TextInputLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.headline;
            TextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }
            id = R.id.bodySmall;
            Button bodySmall = ViewBindings.findChildViewById(rootView, id);
            if (bodySmall == null) {
                break missingId;
            }
            return new FragmentEditPseudoCityBinding((CoordinatorLayout) rootView, bodySmallStrong, bodyStrong, subhead, title, headline, bodySmall);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

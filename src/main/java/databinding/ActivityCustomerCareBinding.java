package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds the {@code activity_customer_care} layout of the customer care (FAQ) screen.
 */
public final class ActivityCustomerCareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ContentCustomerCareBinding content;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityCustomerCareBinding(@NonNull LinearLayout rootView, @NonNull ContentCustomerCareBinding content,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_customer_care, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerCareBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityCustomerCareBinding((LinearLayout) rootView, ContentCustomerCareBinding.bind(content), toolbar);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

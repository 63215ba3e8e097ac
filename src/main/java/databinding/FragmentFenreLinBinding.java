package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the {@code fragment_fenre_lin} layout of the pass promotion card of the swipe stack.
 */
public final class FragmentFenreLinBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView fenreLinCloseBtn;

    @NonNull
    public final TextView fenreLinTitle;

    @NonNull
    public final Button fenreLinUpsellCallBtn;

    @NonNull
    public final TextView fenreLinCallIgnore;

    private FragmentFenreLinBinding(@NonNull LinearLayout rootView, @NonNull ImageView fenreLinCloseBtn,
            @NonNull TextView fenreLinTitle, @NonNull Button fenreLinUpsellCallBtn, @NonNull TextView fenreLinCallIgnore) {
        this.rootView = rootView;
        this.fenreLinCloseBtn = fenreLinCloseBtn;
        this.fenreLinTitle = fenreLinTitle;
        this.fenreLinUpsellCallBtn = fenreLinUpsellCallBtn;
        this.fenreLinCallIgnore = fenreLinCallIgnore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFenreLinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFenreLinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fenre_lin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFenreLinBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.fenreLinCloseBtn;
            ImageView fenreLinCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (fenreLinCloseBtn == null) {
                break missingId;
            }
            id = R.id.fenreLinTitle;
            TextView fenreLinTitle = ViewBindings.findChildViewById(rootView, id);
            if (fenreLinTitle == null) {
                break missingId;
            }
            id = R.id.fenreLinUpsellCallBtn;
            Button fenreLinUpsellCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (fenreLinUpsellCallBtn == null) {
                break missingId;
            }
            id = R.id.fenreLinCallIgnore;
            TextView fenreLinCallIgnore = ViewBindings.findChildViewById(rootView, id);
            if (fenreLinCallIgnore == null) {
                break missingId;
            }
            return new FragmentFenreLinBinding((LinearLayout) rootView, fenreLinCloseBtn, fenreLinTitle,
                    fenreLinUpsellCallBtn, fenreLinCallIgnore);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

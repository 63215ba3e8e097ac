package marketing.layer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the marketing opt-in layer: its two buttons.
 */
public final class MarketingDialogBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final MaterialButton optInButton;
    @androidx.annotation.NonNull
    public final MaterialButton cancelButton;

    public MarketingDialogBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull MaterialButton optInButton, @androidx.annotation.NonNull MaterialButton cancelButton) {
        this.rootView = rootView;
        this.optInButton = optInButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MarketingDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MarketingDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(marketing.layer.R.layout.marketing_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MarketingDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = marketing.layer.R.id.opt_in_button;
        MaterialButton optInButton = ViewBindings.findChildViewById(rootView, id);
        if (optInButton != null) {
            id = marketing.layer.R.id.cancel_button;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                return new MarketingDialogBinding((LinearLayout) rootView, optInButton, cancelButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

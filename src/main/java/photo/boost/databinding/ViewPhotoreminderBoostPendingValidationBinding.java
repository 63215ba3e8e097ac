package photo.boost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.layer.IllustrationLayer;

/**
 * Holds the views of the view_photoreminder_boost_pending_validation layout.
 */
public final class ViewPhotoreminderBoostPendingValidationBinding implements ViewBinding {
    @NonNull
    private final IllustrationLayer rootView;
    @NonNull
    public final IllustrationLayer popupView;

    private ViewPhotoreminderBoostPendingValidationBinding(@NonNull IllustrationLayer rootView, @NonNull IllustrationLayer popupView) {
        this.rootView = rootView;
        this.popupView = popupView;
    }

    @Override
    @NonNull
    public IllustrationLayer getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhotoreminderBoostPendingValidationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhotoreminderBoostPendingValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photoreminder_boost_pending_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPhotoreminderBoostPendingValidationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = rootView.getId();
            if (!(rootView instanceof IllustrationLayer)) {
                break missingId;
            }
            IllustrationLayer popupView = (IllustrationLayer) rootView;
            return new ViewPhotoreminderBoostPendingValidationBinding((IllustrationLayer) rootView, popupView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

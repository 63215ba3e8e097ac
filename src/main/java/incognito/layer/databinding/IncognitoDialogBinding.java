package incognito.layer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.popup.PromoDialogView;

/**
 * Binds the incognito popup layout, whose root is the promo dialog view itself.
 */
public final class IncognitoDialogBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final PromoDialogView rootView;
    @androidx.annotation.NonNull
    public final PromoDialogView popupView;

    public IncognitoDialogBinding(@androidx.annotation.NonNull PromoDialogView rootView, @androidx.annotation.NonNull PromoDialogView popupView) {
        this.rootView = rootView;
        this.popupView = popupView;
    }

    @Override
    @androidx.annotation.NonNull
    public PromoDialogView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static IncognitoDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static IncognitoDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(incognito.layer.R.layout.incognito_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static IncognitoDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        PromoDialogView popupView = (PromoDialogView) rootView;
        return new IncognitoDialogBinding(popupView, popupView);
    }
}

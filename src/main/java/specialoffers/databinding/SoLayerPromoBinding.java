package specialoffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the special offer layer: the offer texts in a scrolling block, the legal text that the
 * toggle shows or hides, the call to action and the close button.
 */
public final class SoLayerPromoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final NestedScrollView contentScrollView;
    @androidx.annotation.NonNull
    public final ConstraintLayout constraintLayout;
    @androidx.annotation.NonNull
    public final TextView thirdLabel;
    @androidx.annotation.NonNull
    public final TextView secondLabel;
    @androidx.annotation.NonNull
    public final View popupSoPromoDescription;
    @androidx.annotation.NonNull
    public final View toggleButton;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final MaterialButton actionButton;
    @androidx.annotation.NonNull
    public final ImageButton imageButton;

    public SoLayerPromoBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull NestedScrollView contentScrollView, @androidx.annotation.NonNull ConstraintLayout constraintLayout, @androidx.annotation.NonNull TextView thirdLabel, @androidx.annotation.NonNull TextView secondLabel, @androidx.annotation.NonNull View popupSoPromoDescription, @androidx.annotation.NonNull View toggleButton, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull MaterialButton actionButton, @androidx.annotation.NonNull ImageButton imageButton) {
        this.rootView = rootView;
        this.contentScrollView = contentScrollView;
        this.constraintLayout = constraintLayout;
        this.thirdLabel = thirdLabel;
        this.secondLabel = secondLabel;
        this.popupSoPromoDescription = popupSoPromoDescription;
        this.toggleButton = toggleButton;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.imageButton = imageButton;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SoLayerPromoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SoLayerPromoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(specialoffers.R.layout.so_layer_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SoLayerPromoBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = specialoffers.R.id.content_scroll_view;
        NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
        if (contentScrollView != null) {
            id = specialoffers.R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout != null) {
                id = specialoffers.R.id.third_label;
                TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
                if (thirdLabel != null) {
                    id = specialoffers.R.id.second_label;
                    TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                    if (secondLabel != null) {
                        id = specialoffers.R.id.popup_so_promo_description;
                        View popupSoPromoDescription = ViewBindings.findChildViewById(rootView, id);
                        if (popupSoPromoDescription != null) {
                            id = specialoffers.R.id.toggle_button;
                            View toggleButton = ViewBindings.findChildViewById(rootView, id);
                            if (toggleButton != null) {
                                id = specialoffers.R.id.subtitle_text;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = specialoffers.R.id.action_button;
                                    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton != null) {
                                        id = specialoffers.R.id.image_button;
                                        ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
                                        if (imageButton != null) {
                                            return new SoLayerPromoBinding((FrameLayout) rootView, contentScrollView, constraintLayout, thirdLabel, secondLabel, popupSoPromoDescription, toggleButton, subtitleText, actionButton, imageButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

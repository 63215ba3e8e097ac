/*
 * Binds a card layout whose root is a MaterialCardView: it looks up the expand button, image and
 * view flipper directly, and hands the header, subtitle and label containers to ButtonTextBinding,
 * TextViewBinding and LinearTextBinding, whose results this binding exposes as nested bindings.
 * Lookups run in a fixed order and stop at the first missing view, whose resource name goes into
 * the thrown exception.
 */
package app.ui.binding16;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elsadex.R;

public final class CardBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    /**
     * Same object as rootView; both fields are filled from the one cast root.
     */
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ImageButton expandButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ButtonTextBinding header;
    @NonNull
    public final LinearTextBinding labelGroup;
    @NonNull
    public final TextViewBinding subtitleGroup;
    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * Parameter order differs from field order, so a call must follow this list: root, header,
     * subtitle, expand button, image, card, label group, flipper.
     */
    public CardBinding(
            @NonNull MaterialCardView rootView,
            @NonNull ButtonTextBinding header,
            @NonNull TextViewBinding subtitleGroup,
            @NonNull ImageButton expandButton,
            @NonNull ImageView imageView,
            @NonNull MaterialCardView card,
            @NonNull LinearTextBinding labelGroup,
            @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.header = header;
        this.subtitleGroup = subtitleGroup;
        this.expandButton = expandButton;
        this.imageView = imageView;
        this.card = card;
        this.labelGroup = labelGroup;
        this.viewFlipper = viewFlipper;
    }

    @NonNull
    public MaterialCardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout parameters during inflation; attaching happens
     * through addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static CardBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        int id = R.id.header;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            // A child binding that fails throws its own exception, so a missing button inside the
            // header reports R.id.button rather than R.id.header; it also casts the header view to
            // LinearLayout.
            ButtonTextBinding headerBinding = ButtonTextBinding.bind(header);
            id = R.id.subtitle;
            View subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                // TextViewBinding does no lookup of its own and only casts the subtitle view to
                // TextView.
                TextViewBinding subtitleBinding = TextViewBinding.bind(subtitle);
                id = R.id.expand_button;
                ImageButton expandButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (expandButton != null) {
                    id = R.id.image_view;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        // The card is the root view of this layout.
                        MaterialCardView card = (MaterialCardView) rootView;
                        id = R.id.label_group;
                        View labelGroup = ViewBindings.findChildViewById(rootView, id);
                        if (labelGroup != null) {
                            // Needs the label group to be a LinearLayout holding caption_text and
                            // text children.
                            LinearTextBinding labelBinding = LinearTextBinding.bind(labelGroup);
                            id = R.id.view_flipper;
                            ViewFlipper viewFlipper =
                                    (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
                            if (viewFlipper != null) {
                                return new CardBinding(
                                        card,
                                        headerBinding,
                                        subtitleBinding,
                                        expandButton,
                                        imageView,
                                        card,
                                        labelBinding,
                                        viewFlipper);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup at this level; id names the last view searched, since
        // each step overwrites it before its lookup.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}

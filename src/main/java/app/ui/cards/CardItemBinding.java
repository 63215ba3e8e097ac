/*
 * Binds a card item whose FrameLayout root holds a MaterialCardView, header and footer sections,
 * images, a progress bar, an action button and four text fields. bind looks up thirteen child ids
 * in a fixed order and stops at the first absent one with a NullPointerException that names it.
 * After the sixth lookup it casts the root, which fills both rootView and frameLayerView. inflate
 * builds the card_item layout and passes its root to the same bind.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cardsmodule.R;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final Button btnAction;
    
    @NonNull
    public final MaterialCardView cardContainer;
    
    @NonNull
    public final RelativeLayout headerSection;
    
    @NonNull
    public final ImageView imgBackground;
    
    @NonNull
    public final ProgressBar progressLoading;
    
    @NonNull
    public final ImageView imgIcon;
    
    /**
     * Same object as rootView, assigned by casting the root in bind.
     */
    @NonNull
    public final FrameLayout frameLayerView;
    
    @NonNull
    public final RelativeLayout footerSection;
    
    @NonNull
    public final ImageView imgAvatar;
    
    @NonNull
    public final TextView txtTitle;
    
    @NonNull
    public final TextView txtSubtitle;
    
    @NonNull
    public final TextView txtDetail;
    
    @NonNull
    public final TextView txtTime;
    
    @NonNull
    public final ImageView imgBadge;

    public CardItemBinding(@NonNull FrameLayout rootView, @NonNull Button btnAction,
            @NonNull MaterialCardView cardContainer, @NonNull RelativeLayout headerSection,
            @NonNull ImageView imgBackground, @NonNull ProgressBar progressLoading,
            @NonNull ImageView imgIcon, @NonNull FrameLayout frameLayerView,
            @NonNull RelativeLayout footerSection, @NonNull ImageView imgAvatar,
            @NonNull TextView txtTitle, @NonNull TextView txtSubtitle, @NonNull TextView txtDetail,
            @NonNull TextView txtTime, @NonNull ImageView imgBadge) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.cardContainer = cardContainer;
        this.headerSection = headerSection;
        this.imgBackground = imgBackground;
        this.progressLoading = progressLoading;
        this.imgIcon = imgIcon;
        this.frameLayerView = frameLayerView;
        this.footerSection = footerSection;
        this.imgAvatar = imgAvatar;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
        this.txtDetail = txtDetail;
        this.txtTime = txtTime;
        this.imgBadge = imgBadge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it supply layout params while attachment stays under the
        // flag below.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set.
        int id;
        // A break leaves id set to the lookup that failed, and only a full run of all thirteen
        // lookups reaches the return inside the block.
        missingId: {
            id = R.id.card_action_button;
            // Each lookup searches the whole subtree below the root, so views nested inside
            // card_container or the header and footer sections are still found by id.
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.card_container;
            // The generic lookup casts on assignment. A view with this id that is not a
            // MaterialCardView throws ClassCastException instead of the missing-view message.
            MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.card_header;
            RelativeLayout headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }

            id = R.id.card_background;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.card_progress;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.card_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after the first six
            // ids are confirmed but before card_footer or any later id is checked. So on such a
            // root, an absent card_footer surfaces as a ClassCastException, not as the
            // missing-view message.
            FrameLayout frameLayerView = (FrameLayout) rootView;

            id = R.id.card_footer;
            RelativeLayout footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }

            id = R.id.card_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.card_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.card_subtitle;
            TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubtitle == null) {
                break missingId;
            }

            id = R.id.card_detail;
            TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtDetail == null) {
                break missingId;
            }

            id = R.id.card_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.card_badge;
            // card_badge is the last lookup. Passing this check means all thirteen children were
            // found with matching types.
            ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
            if (imgBadge == null) {
                break missingId;
            }

            // The root is cast again here and is the same object as frameLayerView.
            return new CardItemBinding((FrameLayout) rootView, btnAction, cardContainer,
                    headerSection, imgBackground, progressLoading, imgIcon, frameLayerView,
                    footerSection, imgAvatar, txtTitle, txtSubtitle, txtDetail, txtTime, imgBadge);
        }
        // For example, if only card_badge is absent, id holds R.id.card_badge and the message ends
        // with its name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import itemui.R2;

/**
 * Binding for card_item, rooted at a MaterialCardView with four required children.
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    public CardItemBinding(
        @NonNull
        MaterialCardView materialcardview,
        @NonNull
        TextView textview,
        @NonNull
        ImageView imageview,
        @NonNull
        TextView textview1,
        @NonNull
        TextView textview2
    ) {
        card = materialcardview;
        title = textview;
        icon = imageview;
        subtitle = textview1;
        caption = textview2;
    }

    @NonNull
    public static CardItemBinding bind(
        @NonNull
        View view
    ) {
        // The id variable tracks the ID being looked up, so the final exception names the first
        // child that was missing.
        int id = R2.ViewId.title_text;
        TextView textview = (TextView)ViewBindings.findChildViewById(view, id);
        if(textview != null) {
            id = R2.ViewId.icon;
            ImageView imageview = (ImageView)ViewBindings.findChildViewById(view, id);
            if(imageview != null) {
                // The subtitle field is bound from subtitle_text.
                id = R2.ViewId.subtitle_text;
                TextView textview1 = (TextView)ViewBindings.findChildViewById(view, id);
                if(textview1 != null) {
                    // The caption field is bound from status_text, not from a caption ID.
                    id = R2.ViewId.status_text;
                    TextView textview2 = (TextView)ViewBindings.findChildViewById(view, id);
                    if(textview2 != null) {
                        // The root is cast to MaterialCardView, so a root of any other type throws
                        // ClassCastException.
                        return new CardItemBinding((MaterialCardView)view, textview, imageview, textview1, textview2);
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; id still holds that lookup's ID.
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static CardItemBinding inflate(
        @NonNull
        LayoutInflater layoutinflater
    ) {
        return inflate(layoutinflater, ((ViewGroup)(null)), false);
    }

    @NonNull
    public static CardItemBinding inflate(
        @NonNull
        LayoutInflater layoutinflater,
        @Nullable
        ViewGroup viewgroup,
        boolean flag
    ) {
        // Inflated unattached; a null parent with flag true makes addView throw.
        View view = layoutinflater.inflate(R2.LayoutId.card_item, viewgroup, false);
        if(flag)
            viewgroup.addView(view);
        return bind(view);
    }

    @NonNull
    public MaterialCardView getCard() {
        return card;
    }

    @Override
    @NonNull
    public View getRoot() {
        return card;
    }
}

/*
 * Binds a card layout whose root is a MaterialCardView holding a title, an icon, a subtitle and a
 * caption view. bind looks the four children up in a fixed order and builds the binding only when
 * all are found. inflate creates the card from R2.LayoutId.card_item and routes it through bind,
 * while the fragment bindings in this document call bind directly on a card nested in their own
 * layout.
 */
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
        MaterialCardView card,
        @NonNull
        TextView title,
        @NonNull
        ImageView icon,
        @NonNull
        TextView subtitle,
        @NonNull
        TextView caption
    ) {
        this.card = card;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    @NonNull
    public static CardItemBinding bind(
        @NonNull
        View view
    ) {
        // id always holds the id last looked up, so the exception below names the first missing
        // view; if the title and icon exist but the subtitle does not, id is
        // R2.ViewId.subtitle_text when the nested ifs fall through.
        int id = R2.ViewId.title_text;
        TextView title = (TextView)ViewBindings.findChildViewById(view, id);
        if(title != null) {
            id = R2.ViewId.icon;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
            if(icon != null) {
                id = R2.ViewId.subtitle_text;
                TextView subtitle = (TextView)ViewBindings.findChildViewById(view, id);
                if(subtitle != null) {
                    id = R2.ViewId.status_text;
                    TextView caption = (TextView)ViewBindings.findChildViewById(view, id);
                    if(caption != null) {
                        // The root cast requires a MaterialCardView; any other root type throws
                        // ClassCastException even when every child was found.
                        return new CardItemBinding((MaterialCardView)view, title, icon, subtitle, caption);
                    }
                }
            }
        }
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static CardItemBinding inflate(
        @NonNull
        LayoutInflater inflater
    ) {
        // With no parent, the card gets no layout params derived from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(
        @NonNull
        LayoutInflater inflater,
        @Nullable
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated unattached; a null parent with attachToParent true makes addView throw.
        View view = inflater.inflate(R2.LayoutId.card_item, parent, false);
        if(attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @NonNull
    public MaterialCardView getCard() {
        return card;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot and getCard return the same card view.
        return card;
    }
}

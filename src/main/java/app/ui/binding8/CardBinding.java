/*
 * Holds direct references to the four child views of the card layout, so callers avoid repeated id
 * lookups. inflate adds the layout under a given parent and then bind searches that parent, so the
 * stored root is the parent rather than the card's own top view. bind can also wrap any existing
 * view tree. Either way, a binding is built only when every child is found; otherwise a
 * NullPointerException names the missing id.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final View root;

    /**
     * After the image, the arguments go title then subtitle, unlike the field order; swapping them
     * would silently bind each text view to the other field.
     */
    public CardBinding(@NonNull View view, @NonNull Button button, @NonNull ImageView imageView, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = view;
        this.button = button;
        this.image = imageView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the exception below names the first view id that
        // was missing.
        int id = R.id.cardButton;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.cardImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.cardTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = R.id.cardSubtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitle != null) {
                        // Reached only when all four lookups returned a non-null view.
                        return new CardBinding(view, button, imageView, title, subtitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null root, this inflate call attaches the card to viewGroup, which is why
            // viewGroup, not a card view, is bound next.
            layoutInflater.inflate(R.layout.card, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}

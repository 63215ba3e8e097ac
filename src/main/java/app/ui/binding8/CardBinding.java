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

/**
 * Binds the card layout, which is merged into a parent rather than having a root of its own.
 */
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

    public CardBinding(@NonNull View view, @NonNull Button button, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = view;
        this.button = button;
        this.image = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // i is reassigned before each lookup so the exception below names the first view id that
        // was missing.
        int i = R.id.cardButton;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.cardImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.cardTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.cardSubtitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new CardBinding(view, button, imageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Inflating with a parent attaches the layout to it, so the children are searched in
            // the parent and the parent becomes the root.
            layoutInflater.inflate(R.layout.card, viewGroup);
            return bind(viewGroup);
        }
        // The explicit check keeps a null parent from reaching the inflater, even though the
        // parameter is marked non-null.
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}

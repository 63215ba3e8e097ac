/*
 * Binds the card_footer layout: a ConstraintLayout root plus five required child views stored in
 * final fields. inflate creates the tree and hands its root to bind, which resolves each child by
 * id in a set order and builds the binding only if all are present. The first lookup that returns
 * null stops the search, and bind throws naming that id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class CardFooterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView primaryText;

    public CardFooterBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconView,
            @NonNull LinearLayout actionsLayout,
            @NonNull TextView primaryText) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.actionsLayout = actionsLayout;
        this.primaryText = primaryText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done by addView below, so parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.card_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardFooterBinding bind(@NonNull View rootView) {
        // Because id is reassigned before every lookup, after a break it still holds the id that
        // was not found; e.g. a missing actions_layout leaves id as actions_layout after the first
        // three lookups succeed.
        int id;
        // A break jumps past the return to the throw below; the binding is built only when no
        // lookup failed.
        missingId: {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.actions_layout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a ConstraintLayout.
            return new CardFooterBinding((ConstraintLayout) rootView, titleView, contentLayout, iconView, actionsLayout, primaryText);
        }
        // The numeric id is converted to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to one layout's title text, icon image, action button and subtitle text,
 * found under a ConstraintLayout root. inflate passes a null parent to inflateWithParent, which
 * inflates without attaching, adds the result to the parent only when asked, and hands the root to
 * bind. bind looks the four children up by id in a fixed order and either builds the binding or
 * throws naming the first id it could not find. rootLayout and contentLayout always refer to the
 * same object, the root view.
 */
package app.binding.constraint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.premium.ConstraintViewIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a constraint layout with title, icon, action button and subtitle
 */
public final class ConstraintBinding implements ViewBinding {

    /**
     * Root layout
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the given views as they are, with no lookups or null checks, so a caller outside bind
     * must pass views from the same layout.
     */
    public ConstraintBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull TextView title,
                             @NonNull ImageView imageView,
                             @NonNull ConstraintLayout layout,
                             @NonNull Button actionButton,
                             @NonNull TextView subtitle) {
        this.rootLayout = rootLayout;
        this.titleText = title;
        this.imageView = imageView;
        this.contentLayout = layout;
        this.actionButton = actionButton;
        this.subtitleText = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false so the inflater returns the inflated root itself, while a non-null
        // parent still supplies its layout parameters.
        View root = inflater.inflate(ConstraintViewIds.ConstraintLayoutIds.constraint_view, parent, false);
        // When attach is true the parent must not be null, since addView is called on it directly.
        if (attach) { parent.addView(root); } return bind(root);
    }

    @NonNull
    public static ConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Binds the views found under the given root
     * @param rootView root view
     * @return binding
     */
    @NonNull
    public static ConstraintBinding bind(@NonNull View rootView) {
        int id = ConstraintViewIds.ConstraintIds.title_text;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ConstraintViewIds.ConstraintIds.icon_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                // the root itself is also the content layout
                ConstraintLayout layout = (ConstraintLayout) rootView;
                id = ConstraintViewIds.ConstraintIds.action_button;
                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = ConstraintViewIds.ConstraintIds.subtitle_text;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        // The root is passed for both rootLayout and contentLayout; a root that is
                        // not a ConstraintLayout fails at the cast above with ClassCastException.
                        return new ConstraintBinding(layout, title, image, layout, button, subtitle);
                    }
                }
            }
        }
        // id holds the first view that could not be found
        String resourceName = rootView.getResources().getResourceName(id);
        // For example, if the title and icon are found but the action button is not, id is
        // action_button and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

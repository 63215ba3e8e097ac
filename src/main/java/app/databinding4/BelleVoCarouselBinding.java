/*
 * Wraps the views of the mutual_match_carousel layout so callers reach its image, Compose host,
 * custom message input, title, flipper, pager and close button through final fields instead of
 * repeated lookups. Both inflate overloads build the hierarchy and hand its root to bind, which
 * can also be called directly on an existing view, and bind is the only path to the constructor.
 * bind also binds the messageInput child as a nested MessageInputBinding, so this binding succeeds
 * only when that inner sub-layout carries every view MessageInputBinding requires.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import net.jalvivia.android.profile.bellevo.carousel.BelleVoCarouselMessageInputView;

public final class BelleVoCarouselBinding implements ViewBinding {

    /**
     * Same object as container, because bind passes the cast root view for both fields.
     */
    @NonNull public final ConstraintLayout root;

    /**
     * Nested binding over the messageInput child, giving typed access to the views inside that
     * sub-layout.
     */
    @NonNull public final MessageInputBinding inputLayout;

    @NonNull public final ImageView image;

    @NonNull public final ComposeView composeView;

    @NonNull public final BelleVoCarouselMessageInputView messageInputView;

    @NonNull public final ConstraintLayout container;

    @NonNull public final TextView title;

    @NonNull public final ViewFlipper flipper;

    @NonNull public final ViewPager2 pager;

    @NonNull public final ImageButton closeButton;

    public BelleVoCarouselBinding(
            @NonNull ConstraintLayout root,
            @NonNull MessageInputBinding inputLayout,
            @NonNull ImageView image,
            @NonNull ComposeView composeView,
            @NonNull BelleVoCarouselMessageInputView messageInputView,
            @NonNull ConstraintLayout container,
            @NonNull TextView title,
            @NonNull ViewFlipper flipper,
            @NonNull ViewPager2 pager,
            @NonNull ImageButton closeButton) {
        this.root = root;
        this.inputLayout = inputLayout;
        this.image = image;
        this.composeView = composeView;
        this.messageInputView = messageInputView;
        this.container = container;
        this.title = title;
        this.flipper = flipper;
        this.pager = pager;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns the same object as getRoot but typed as ConstraintLayout, so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static BelleVoCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static BelleVoCarouselBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root the parent's
        // layout parameters, while attaching, if requested, happens separately below so bind
        // always receives the same root.
        View root = inflater.inflate(R.layout.mutual_match_carousel, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BelleVoCarouselBinding bind(@NonNull View rootView) {
        ConstraintLayout root;
        int id;
        // Each lookup first stores its resource id in id, so breaking out of this block leaves id
        // naming exactly the view that was missing.
        missingId: {
            id = R.id.messageInput;
            View inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            // The nested binding runs before the remaining lookups, so if the inner layout lacks
            // one of its own views, MessageInputBinding.bind throws with that inner id and the
            // checks below never run.
            MessageInputBinding inputBinding = MessageInputBinding.bind(inputLayout);

            id = R.id.carouselImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.carouselCompose;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.carouselMessageInput;
            BelleVoCarouselMessageInputView messageInputView = ViewBindings.findChildViewById(rootView, id);
            if (messageInputView == null) {
                break missingId;
            }

            // The cast comes after four lookups, so a root that is not a ConstraintLayout surfaces
            // as a ClassCastException only once those children were found.
            root = (ConstraintLayout) rootView;

            id = R.id.carouselTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.carouselFlipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            id = R.id.carouselPager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.carouselClose;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // root is passed twice, as the root and as container, so both fields refer to one
            // layout.
            return new BelleVoCarouselBinding(
                    root, inputBinding, image, composeView, messageInputView, root, title, flipper, pager,
                    closeButton);
        }
        // Example: if carouselTitle is absent, id still holds its value and getResourceName gives
        // the full resource name, which ends in id/carouselTitle after the package name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

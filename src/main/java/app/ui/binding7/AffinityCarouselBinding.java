/*
 * Holds typed references to the views of the affinity_carousel layout, so callers can reach them
 * without looking up IDs again. Either inflate overload builds the layout and passes its root to
 * bind. bind finds each required child by ID in a fixed order and wraps the carousel_controls
 * child in its own CarouselControlsBinding. If any ID is missing, it stops with a
 * NullPointerException that names that ID. Every field is final and is set once by the
 * constructor.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import affinity.R;

import net.jalvivia.android.affinity.view.inputview.AffinityCarouselMessageInputView;

public final class AffinityCarouselBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final AffinityCarouselMessageInputView messageInput;

    /**
     * A nested binding rather than a raw view, so the children of the controls block are reached
     * through it instead of through this class.
     */
    @NonNull
    public final CarouselControlsBinding carouselControls;

    public AffinityCarouselBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull ViewFlipper flipper, @NonNull ViewPager2 pager,
            @NonNull AffinityCarouselMessageInputView messageInput,
            @NonNull CarouselControlsBinding carouselControls) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.flipper = flipper;
        this.pager = pager;
        this.messageInput = messageInput;
        this.carouselControls = carouselControls;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AffinityCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters from, so the
        // root's layout attributes from XML are not applied until some caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AffinityCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because inflate(..., true) returns the parent and bind
        // would then search the wrong view. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.affinity_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AffinityCarouselBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path below,
        // with id still holding the ID that failed.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.flipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.message_input;
            AffinityCarouselMessageInputView messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }

            // The controls child is fetched as a plain View, because it is turned into its own
            // binding just after. Any exception thrown inside CarouselControlsBinding.bind passes
            // straight out of this method.
            id = R.id.carousel_controls;
            View carouselControls = ViewBindings.findChildViewById(rootView, id);
            if (carouselControls == null) {
                break missingId;
            }
            CarouselControlsBinding binding_carouselControls = CarouselControlsBinding.bind(carouselControls);

            // The cast requires the root passed to bind to be a ConstraintLayout; any other root
            // type throws ClassCastException here, after all lookups have succeeded.
            return new AffinityCarouselBinding((ConstraintLayout) rootView, iconImage, titleText,
                    flipper, pager, messageInput, binding_carouselControls);
        }
        // Only the first missing ID in lookup order is reported. For example, if both title_text
        // and pager are absent, the message names title_text alone, because the search stops at
        // that check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

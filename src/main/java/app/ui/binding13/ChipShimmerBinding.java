/*
 * Holds typed references to the views of layout R.layout.l3: six chips, six guidelines, nine
 * ShimmerLoadingView views, a nested ConstraintLayout, a Space and the root ConstraintLayout.
 * inflate builds the view tree and hands it to bind. bind looks up every child by id in a fixed
 * order and passes them all, position by position, to the constructor. The first id with no
 * matching child stops the lookups and raises a NullPointerException naming that id's resource. No
 * child gets a nested binding; each child field holds the found view itself.
 */
package app.ui.binding13;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import net.jalvivia.android.utils.ui.ShimmerLoadingView;

import profile.member.R;

/**
 * Instances only hold views: every field is final and set once, and getRoot is the only instance
 * method.
 */
public final class ChipShimmerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Chip chip1;

    @NonNull
    public final Chip chip2;

    @NonNull
    public final Chip chip3;

    @NonNull
    public final Chip chip4;

    @NonNull
    public final Chip chip5;

    @NonNull
    public final Chip chip6;

    /**
     * Guidelines are required like every other child; removing a guideline's id from the layout
     * makes bind throw.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final ShimmerLoadingView shimmer1;

    /**
     * bind sets this to the same object as rootView, so both fields name the root layout, not a
     * child.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShimmerLoadingView shimmer2;

    @NonNull
    public final ShimmerLoadingView shimmer3;

    @NonNull
    public final ShimmerLoadingView shimmer4;

    /**
     * Unlike rootLayout, this is a child ConstraintLayout looked up by its own id.
     */
    @NonNull
    public final ConstraintLayout container1;

    @NonNull
    public final ShimmerLoadingView shimmer5;

    @NonNull
    public final Space space;

    @NonNull
    public final ShimmerLoadingView shimmer6;

    @NonNull
    public final ShimmerLoadingView shimmer7;

    @NonNull
    public final ShimmerLoadingView shimmer8;

    @NonNull
    public final ShimmerLoadingView shimmer9;

    /**
     * bind passes views in this parameter order; many neighbouring parameters share a type, so
     * swapped arguments would still compile but fill the wrong fields.
     */
    public ChipShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip1,
            @NonNull Chip chip2, @NonNull Chip chip3, @NonNull Chip chip4, @NonNull Chip chip5,
            @NonNull Chip chip6, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
            @NonNull Guideline guideline3, @NonNull Guideline guideline4,
            @NonNull Guideline guideline5, @NonNull Guideline guideline6,
            @NonNull ShimmerLoadingView shimmer1, @NonNull ConstraintLayout rootLayout,
            @NonNull ShimmerLoadingView shimmer2,
            @NonNull ShimmerLoadingView shimmer3, @NonNull ShimmerLoadingView shimmer4,
            @NonNull ConstraintLayout container1, @NonNull ShimmerLoadingView shimmer5,
            @NonNull Space space, @NonNull ShimmerLoadingView shimmer6,
            @NonNull ShimmerLoadingView shimmer7, @NonNull ShimmerLoadingView shimmer8,
            @NonNull ShimmerLoadingView shimmer9) {
        this.rootView = rootView;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.chip5 = chip5;
        this.chip6 = chip6;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.shimmer1 = shimmer1;
        this.rootLayout = rootLayout;
        this.shimmer2 = shimmer2;
        this.shimmer3 = shimmer3;
        this.shimmer4 = shimmer4;
        this.container1 = container1;
        this.shimmer5 = shimmer5;
        this.space = space;
        this.shimmer6 = shimmer6;
        this.shimmer7 = shimmer7;
        this.shimmer8 = shimmer8;
        this.shimmer9 = shimmer9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root has no
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipShimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; attachToParent true adds the view afterwards, and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.l3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root itself, so the lookups search only the new subtree.
        return bind(root);
    }

    @NonNull
    public static ChipShimmerBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // Lookups follow the constructor's parameter order, and each one is checked before the
            // next is tried.
            id = R.id.w3;
            // Each typed lookup casts on assignment, so a child of another class under the id
            // throws ClassCastException instead of the missing-view error.
            Chip chip1 = ViewBindings.findChildViewById(rootView, id);
            if (chip1 == null) {
                break missingId;
            }

            id = R.id.x3;
            Chip chip2 = ViewBindings.findChildViewById(rootView, id);
            if (chip2 == null) {
                break missingId;
            }

            id = R.id.y3;
            Chip chip3 = ViewBindings.findChildViewById(rootView, id);
            if (chip3 == null) {
                break missingId;
            }

            id = R.id.z3;
            Chip chip4 = ViewBindings.findChildViewById(rootView, id);
            if (chip4 == null) {
                break missingId;
            }

            id = R.id.A3;
            Chip chip5 = ViewBindings.findChildViewById(rootView, id);
            if (chip5 == null) {
                break missingId;
            }

            id = R.id.B3;
            Chip chip6 = ViewBindings.findChildViewById(rootView, id);
            if (chip6 == null) {
                break missingId;
            }

            id = R.id.J7;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.K7;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.L7;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.M7;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.N7;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.O7;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.S7;
            ShimmerLoadingView shimmer1 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer1 == null) {
                break missingId;
            }

            // The root is cast here, between lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException before the later ids are checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tb;
            ShimmerLoadingView shimmer2 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer2 == null) {
                break missingId;
            }

            id = R.id.vb;
            ShimmerLoadingView shimmer3 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer3 == null) {
                break missingId;
            }

            id = R.id.Oi;
            ShimmerLoadingView shimmer4 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer4 == null) {
                break missingId;
            }

            id = R.id.xj;
            ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
            if (container1 == null) {
                break missingId;
            }

            id = R.id.yj;
            ShimmerLoadingView shimmer5 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer5 == null) {
                break missingId;
            }

            // The Space view is required too, so even a spacing view must keep its id.
            id = R.id.Tj;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.Tk;
            ShimmerLoadingView shimmer6 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer6 == null) {
                break missingId;
            }

            id = R.id.Uk;
            ShimmerLoadingView shimmer7 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer7 == null) {
                break missingId;
            }

            id = R.id.Vk;
            ShimmerLoadingView shimmer8 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer8 == null) {
                break missingId;
            }

            id = R.id.Wk;
            ShimmerLoadingView shimmer9 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer9 == null) {
                break missingId;
            }

            // Reached only after all 23 child lookups succeed; the root is passed twice, as
            // rootView and as rootLayout.
            return new ChipShimmerBinding((ConstraintLayout) rootView, chip1, chip2, chip3, chip4,
                    chip5, chip6, guideline1, guideline2, guideline3, guideline4, guideline5,
                    guideline6, shimmer1, rootLayout, shimmer2, shimmer3, shimmer4, container1,
                    shimmer5, space, shimmer6, shimmer7, shimmer8, shimmer9);
        }
        // id holds the id that failed: if R.id.Tj has no view, the message names its resource and
        // the four shimmer ids after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

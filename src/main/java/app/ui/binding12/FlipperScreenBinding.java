/*
 * Holds typed references to a screen whose root is a ViewFlipper containing a BlockMemberView and
 * two included layouts, which FabMenuBinding and SingleButtonBinding bind. bind finds each child
 * by id in a fixed order and passes the included roots to their own bind methods. When a child is
 * missing, it throws an exception naming that id. inflate reaches bind after inflating
 * R.layout.flipper_screen.
 */
package app.ui.binding12;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;

import net.jalvivia.android.members.view.BlockMemberView;

public final class FlipperScreenBinding implements ViewBinding {
    @NonNull
    public final ViewFlipper rootView;

    @NonNull
    public final FabMenuBinding fabBinding;

    @NonNull
    public final BlockMemberView blockMemberView;

    /**
     * The same object as rootView, because bind passes the flipper for both.
     */
    @NonNull
    public final ViewFlipper pager;

    @NonNull
    public final SingleButtonBinding buttonBinding;

    public FlipperScreenBinding(
            @NonNull ViewFlipper rootView,
            @NonNull FabMenuBinding fabBinding,
            @NonNull BlockMemberView blockMemberView,
            @NonNull ViewFlipper pager,
            @NonNull SingleButtonBinding buttonBinding) {
        this.rootView = rootView;
        this.fabBinding = fabBinding;
        this.blockMemberView = blockMemberView;
        this.pager = pager;
        this.buttonBinding = buttonBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the root typed as ViewFlipper, the same object as getRoot and pager.
     */
    @NonNull
    public ViewFlipper getFlipper() {
        return rootView;
    }

    @NonNull
    public static FlipperScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlipperScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds the root below, so a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.flipper_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlipperScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fab_menu;
            View fabBinding = ViewBindings.findChildViewById(rootView, id);
            if (fabBinding == null) {
                break missingId;
            }
            // A missing child inside the included layout makes FabMenuBinding.bind throw with that
            // child's id, before block_member_view is checked.
            FabMenuBinding fabBinding1 = FabMenuBinding.bind(fabBinding);

            id = R.id.block_member_view;
            BlockMemberView blockMemberView = ViewBindings.findChildViewById(rootView, id);
            if (blockMemberView == null) {
                break missingId;
            }

            // The cast runs only after the first two lookups succeed, so a missing child is
            // reported before a wrong root type raises ClassCastException.
            ViewFlipper flipper = (ViewFlipper) rootView;

            id = R.id.single_button;
            View buttonBinding = ViewBindings.findChildViewById(rootView, id);
            if (buttonBinding == null) {
                break missingId;
            }
            // SingleButtonBinding.bind casts the included root to ConstraintLayout and requires
            // its button child.
            SingleButtonBinding buttonBinding1 = SingleButtonBinding.bind(buttonBinding);

            return new FlipperScreenBinding(flipper, fabBinding1, blockMemberView, flipper,
                    buttonBinding1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

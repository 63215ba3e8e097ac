/*
 * Holds typed references to the views of layout R.layout.Q1, whose root is a MaterialCardView.
 * Both inflate overloads create the view tree and pass it to bind. bind finds each child by id in
 * a fixed order and wraps four of them in their own binding classes. The first child that is
 * absent stops the lookups and causes a NullPointerException naming that id's resource.
 */
package app.ui.binding13;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import profile.member.R;

public final class CardToolbarBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final FabBinding fabBar;

    @NonNull
    public final ActionFabBinding sheet;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FrameLayoutBinding frame;

    @NonNull
    public final FrameBinding pane;

    @NonNull
    public final MaterialToolbar toolbar;

    public CardToolbarBinding(@NonNull MaterialCardView rootView, @NonNull FabBinding fabBar, @NonNull ActionFabBinding sheet, @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayoutBinding frame, @NonNull FrameBinding pane, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.fabBar = fabBar;
        this.sheet = sheet;
        this.fragmentContainer = fragmentContainer;
        this.frame = frame;
        this.pane = pane;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true the view is
        // added afterwards, and parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.Q1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardToolbarBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.v9;
            View fabBar = ViewBindings.findChildViewById(rootView, id);
            if (fabBar == null) {
                break missingId;
            }
            // FabBinding.bind checks its own required children, so a view missing inside the fab
            // bar throws from there before the later lookups here run.
            FabBinding binding_fabBar = FabBinding.bind(fabBar);

            id = R.id.w9;
            View sheet = ViewBindings.findChildViewById(rootView, id);
            if (sheet == null) {
                break missingId;
            }
            ActionFabBinding binding_sheet = ActionFabBinding.bind(sheet);

            id = R.id.ob;
            // The found view is assigned straight to FragmentContainerView; a view of another type
            // under this id throws ClassCastException rather than being reported as missing.
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.Fc;
            View frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            FrameLayoutBinding binding_frame = FrameLayoutBinding.bind(frame);

            id = R.id.ne;
            View pane = ViewBindings.findChildViewById(rootView, id);
            if (pane == null) {
                break missingId;
            }
            FrameBinding binding_pane = FrameBinding.bind(pane);

            id = R.id.zm;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All six lookups succeeded; the root itself must be a MaterialCardView or the cast
            // throws.
            return new CardToolbarBinding((MaterialCardView) rootView, binding_fabBar,
                    binding_sheet, fragmentContainer, binding_frame, binding_pane, toolbar);
        }
        // id still holds the last id tried, which is the missing one: if R.id.w9 is absent, the
        // message names R.id.w9's resource and the later ids are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

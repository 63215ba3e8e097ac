/*
 * Binds the reversed_flipper layout under a LinearLayout root: a reversed frame layout, header,
 * body, footer and action sections, and a view flipper. The four sections are wrapped in nested
 * bindings whose own bind calls check their inner views. inflate builds the tree and passes the
 * root to bind. The lookup order matches CompatFlipperBinding; that class roots at
 * LinearLayoutCompat instead.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import net.jalvivia.android.reversedframelayout.ReversedFrameLayout;

public final class ReversedFlipperBinding implements ViewBinding {

    @NonNull
    public final ButtonTextImageBinding headerSection;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ActionCardBinding bodySection;
    @NonNull
    public final ScrollBinding actionSection;
    @NonNull
    public final SingleRootBinding footerSection;
    @NonNull
    public final ReversedFrameLayout reversedLayout;

    @NonNull
    public final ViewFlipper flipper;

    public ReversedFlipperBinding(@NonNull LinearLayout rootLayout, @NonNull ReversedFrameLayout reversedLayout, @NonNull ButtonTextImageBinding headerSection, @NonNull ActionCardBinding bodySection, @NonNull SingleRootBinding footerSection, @NonNull ScrollBinding actionSection, @NonNull ViewFlipper flipper) {
        this.rootLayout = rootLayout;
        this.reversedLayout = reversedLayout;
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.footerSection = footerSection;
        this.actionSection = actionSection;
        this.flipper = flipper;
    }

    @NonNull
    public static ReversedFlipperBinding bind(@NonNull View view) {
        // i follows each lookup so the final message names the first absent view. For example, if
        // view_flipper alone is missing, all four nested bindings are built and then discarded
        // before the throw.
        int i = R.id.reversed_layout;
        ReversedFrameLayout reversedLayout = (ReversedFrameLayout) ViewBindings.findChildViewById(view, i);
        if (reversedLayout != null) {
            i = R.id.header_section;
            View headerView = ViewBindings.findChildViewById(view, i);
            if (headerView != null) {
                // A nested bind can throw with its own inner ID, so a failure may name a view
                // deeper than the ones listed here.
                ButtonTextImageBinding headerSection = ButtonTextImageBinding.bind(headerView);
                i = R.id.body_section;
                View bodyView = ViewBindings.findChildViewById(view, i);
                if (bodyView != null) {
                    ActionCardBinding bodySection = ActionCardBinding.bind(bodyView);
                    i = R.id.footer_section;
                    View footerView = ViewBindings.findChildViewById(view, i);
                    if (footerView != null) {
                        SingleRootBinding footerSection = SingleRootBinding.bind(footerView);
                        i = R.id.action_section;
                        View actionView = ViewBindings.findChildViewById(view, i);
                        if (actionView != null) {
                            ScrollBinding actionSection = ScrollBinding.bind(actionView);
                            i = R.id.view_flipper;
                            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, i);
                            if (viewFlipper != null) {
                                // The root is cast to LinearLayout only after all children are
                                // found.
                                return new ReversedFlipperBinding((LinearLayout) view, reversedLayout, headerSection, bodySection, footerSection, actionSection, viewFlipper);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ReversedFlipperBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ReversedFlipperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent lends layout params without attaching. Attaching happens below by hand and
        // requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.reversed_flipper, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot and getRootLayout return the same object.
        return this.rootLayout;
    }
}

/*
 * Binds the toolbar_flipper layout under a LinearLayoutCompat root: a reversed frame layout, four
 * sections in nested bindings, a centered toolbar and a view flipper. inflate builds the tree and
 * passes the root to bind. bind checks each child in order and wraps the section views, so inner
 * views are validated as well. Unlike the other flipper bindings, it reads the header from the
 * toolbar_header_section ID and adds a toolbar lookup.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.reversedframelayout.ReversedFrameLayout;

public final class ToolbarFlipperBinding implements ViewBinding {

    @NonNull
    public final ButtonTextImageBinding headerSection;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ActionCardBinding bodySection;
    @NonNull
    public final ScrollBinding actionSection;
    @NonNull
    public final SingleRootBinding footerSection;

    @NonNull
    public final CenteredToolbar toolbar;
    @NonNull
    public final ReversedFrameLayout reversedLayout;

    @NonNull
    public final ViewFlipper flipper;

    public ToolbarFlipperBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull ReversedFrameLayout reversedLayout, @NonNull ButtonTextImageBinding headerSection, @NonNull ActionCardBinding bodySection, @NonNull SingleRootBinding footerSection, @NonNull ScrollBinding actionSection, @NonNull CenteredToolbar toolbar, @NonNull ViewFlipper flipper) {
        this.rootLayout = rootLayout;
        this.reversedLayout = reversedLayout;
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.footerSection = footerSection;
        this.actionSection = actionSection;
        this.toolbar = toolbar;
        this.flipper = flipper;
    }

    @NonNull
    public static ToolbarFlipperBinding bind(@NonNull View view) {
        // The order is reversed_layout, toolbar_header_section, body, footer, action, toolbar,
        // view_flipper, with i tracking the current ID. If the toolbar is absent, the message
        // names R.id.toolbar even though all four sections were already bound.
        int i = R.id.reversed_layout;
        ReversedFrameLayout reversedLayout = (ReversedFrameLayout) ViewBindings.findChildViewById(view, i);
        if (reversedLayout != null) {
            i = R.id.toolbar_header_section;
            // The header comes from toolbar_header_section, not header_section, so this layout
            // needs that ID for the header's nested binding to run.
            View headerView = ViewBindings.findChildViewById(view, i);
            if (headerView != null) {
                // Nested binds validate their own children and can throw with an inner ID before
                // this method continues.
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
                            i = R.id.toolbar;
                            CenteredToolbar centeredToolbar = (CenteredToolbar) ViewBindings.findChildViewById(view, i);
                            if (centeredToolbar != null) {
                                i = R.id.view_flipper;
                                ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, i);
                                if (viewFlipper != null) {
                                    // Eight views are passed and the root is cast to
                                    // LinearLayoutCompat only once every lookup has succeeded.
                                    return new ToolbarFlipperBinding((LinearLayoutCompat) view, reversedLayout, headerSection, bodySection, footerSection, actionSection, centeredToolbar, viewFlipper);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ToolbarFlipperBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarFlipperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching lets its layout params apply. The later
        // addView needs a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.toolbar_flipper, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot and getRootLayout return the same root object.
        return this.rootLayout;
    }
}

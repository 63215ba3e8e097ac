/*
 * Binds the compat_flipper layout, whose root is a LinearLayoutCompat holding a reversed frame
 * layout, four sections and a view flipper. Each section view is wrapped in its own nested
 * binding, so bind validates the whole tree one level at a time. inflate builds the tree and
 * delegates to bind. The lookup and nesting steps match ReversedFlipperBinding; only the root type
 * and layout resource differ.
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

import net.jalvivia.android.reversedframelayout.ReversedFrameLayout;

public final class CompatFlipperBinding implements ViewBinding {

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
    public final ReversedFrameLayout reversedLayout;

    @NonNull
    public final ViewFlipper flipper;

    public CompatFlipperBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull ReversedFrameLayout reversedLayout, @NonNull ButtonTextImageBinding headerSection, @NonNull ActionCardBinding bodySection, @NonNull SingleRootBinding footerSection, @NonNull ScrollBinding actionSection, @NonNull ViewFlipper flipper) {
        this.rootLayout = rootLayout;
        this.reversedLayout = reversedLayout;
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.footerSection = footerSection;
        this.actionSection = actionSection;
        this.flipper = flipper;
    }

    @NonNull
    public static CompatFlipperBinding bind(@NonNull View view) {
        // The lookup order is reversed_layout, header, body, footer, action, then view_flipper,
        // and i tracks the current ID through it. If footer_section is absent, for instance, the
        // header and body bindings have already been built, but the exception names
        // footer_section.
        int i = R.id.reversed_layout;
        ReversedFrameLayout reversedLayout = (ReversedFrameLayout) ViewBindings.findChildViewById(view, i);
        if (reversedLayout != null) {
            i = R.id.header_section;
            View headerView = ViewBindings.findChildViewById(view, i);
            if (headerView != null) {
                // Each nested bind checks its own children and may throw before this method
                // reaches its next lookup; its message then names the inner missing view.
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
                                // The root is cast to LinearLayoutCompat here, only after every
                                // child check has passed.
                                return new CompatFlipperBinding((LinearLayoutCompat) view, reversedLayout, headerSection, bodySection, footerSection, actionSection, viewFlipper);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CompatFlipperBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CompatFlipperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated with the parent for layout params but not attached. addView below
        // runs only on request and needs a non-null parent then.
        View root = layoutInflater.inflate(R.layout.compat_flipper, viewGroup, false);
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
        // getRoot and getRootLayout hand back the same root object.
        return this.rootLayout;
    }
}

/*
 * View binding for a screen with a LinearLayout root. The root nests three other layouts (a list
 * header, a promo banner and a button-loading footer) beside an error view, a toolbar and a
 * ViewFlipper. bind finds each child by id in a fixed order. For the nested layouts it finds the
 * included root view and passes it to that layout's own bind, which checks and binds the inner
 * children. The nested bindings are exposed as fields, so callers reach inner views through them,
 * for example headerBinding.list.
 */
package app.ui.layouts;

import genderchange.Resources2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.design.ErrorView;

public final class ContentLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ListLayoutBinding headerBinding;

    @NonNull
    public final PromoBinding bannerBinding;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ButtonLoadingScrollBinding footerBinding;

    @NonNull
    public final CenteredToolbar toolbar;

    @NonNull
    public final ViewFlipper viewFlipper;

    public ContentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ListLayoutBinding headerBinding, @NonNull PromoBinding bannerBinding,
            @NonNull ErrorView errorView, @NonNull ButtonLoadingScrollBinding footerBinding,
            @NonNull CenteredToolbar toolbar, @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.bannerBinding = bannerBinding;
        this.errorView = errorView;
        this.footerBinding = footerBinding;
        this.toolbar = toolbar;
        this.viewFlipper = viewFlipper;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params. addView does the
        // attaching, which needs a non-null parent.
        View root = inflater.inflate(Resources2.Layouts.content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block keeps the id of the first missing child view.
        missingId: {
            // The nested lookups use if-not-null blocks instead of break. A null skips every
            // remaining block and reaches the throw with id still set to the missing view.
            id = Resources2.Ids.header;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding != null) {
                // If a child inside the header is missing, ListLayoutBinding throws its own
                // exception, naming the inner id rather than header.
                ListLayoutBinding binding_headerBinding = ListLayoutBinding.bind(headerBinding);
                id = Resources2.Ids.banner;
                View bannerBinding = ViewBindings.findChildViewById(rootView, id);
                if (bannerBinding != null) {
                    PromoBinding binding_bannerBinding = PromoBinding.bind(bannerBinding);
                    id = Resources2.Ids.error_view;
                    ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                    if (errorView == null) {
                        break missingId;
                    }

                    // The footer layout is found by the details id, which
                    // ButtonLoadingScrollBinding also uses for its subtitle TextView.
                    id = Resources2.Ids.details;
                    View footerBinding = ViewBindings.findChildViewById(rootView, id);
                    if (footerBinding != null) {
                        ButtonLoadingScrollBinding binding_footerBinding = ButtonLoadingScrollBinding.bind(footerBinding);
                        id = Resources2.Ids.toolbar;
                        CenteredToolbar toolbar = (CenteredToolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar == null) {
                            break missingId;
                        }

                        id = Resources2.Ids.view_flipper;
                        ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
                        if (viewFlipper == null) {
                            break missingId;
                        }

                        // Built only after all six children are found. The root must be a
                        // LinearLayout, or this cast throws ClassCastException.
                        return new ContentLayoutBinding((LinearLayout) rootView, binding_headerBinding,
                                binding_bannerBinding, errorView, binding_footerBinding, toolbar,
                                viewFlipper);
                    }
                }
            }
        }
        // Example: if header and banner are found but error_view is absent, the message is
        // "Missing required view with ID: " followed by error_view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the flipper_screen layout: a LinearLayout root with an ErrorView, a ViewFlipper and two
 * sub-trees bound through ConsentSettingsBinding and ConsentItemBinding. bind finds each child by
 * id and hands the two sub-tree views to their own bind methods. One call therefore resolves every
 * view on the screen or throws at the first one missing.
 */
package app.ui.binding21;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.design.ErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import settings.R;

public final class FlipperScreenBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ConsentSettingsBinding settings;

    @NonNull
    public final ConsentItemBinding item;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ViewFlipper flipper;

    public FlipperScreenBinding(@NonNull LinearLayout rootLayout,
                                @NonNull ConsentSettingsBinding settings,
                                @NonNull ConsentItemBinding item,
                                @NonNull ErrorView errorView,
                                @NonNull ViewFlipper flipper) {
        this.rootLayout = rootLayout;
        this.settings = settings;
        this.item = item;
        this.errorView = errorView;
        this.flipper = flipper;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlipperScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlipperScreenBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a parent only supplies layout params. attachToParent true
        // needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.flipper_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FlipperScreenBinding bind(@NonNull View view) {
        View child;
        // The loop below looks up each child in this order, and id always names the id that was
        // being looked up.
        int id = R.id.settings;
        // The first missing child view leaves the loop with id set to it
        do {
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        // The nested bind searches only inside child, so R.id.title, which both sub-layouts use,
        // cannot clash. If the nested bind fails, it throws its own NullPointerException naming
        // the inner id, and this method's message is never built.
        ConsentSettingsBinding settings = ConsentSettingsBinding.bind(child);

        id = R.id.item;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        // The found view must also be a ConstraintLayout, since ConsentItemBinding.bind casts it.
        ConsentItemBinding item = ConsentItemBinding.bind(child);

        id = R.id.error_view;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        ErrorView errorView = (ErrorView) child;

        id = R.id.flipper;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        ViewFlipper flipper = (ViewFlipper) child;

        // The root must be a LinearLayout, or this cast throws.
        return new FlipperScreenBinding((LinearLayout) view, settings, item, errorView, flipper);
        } while (false);

        // Reached only through a break, so id is the id of the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}

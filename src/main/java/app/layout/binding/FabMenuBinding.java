/*
 * Gives typed access to the views of the fab_menu layout: a root ConstraintLayout, two floating
 * action buttons and a Lottie animation view. Both inflate overloads end in bind, which can also
 * be called on a view tree already inflated from that layout. bind looks up each required child by
 * id and throws if one is absent, so every instance it returns has all fields set.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FabMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FloatingActionButton fabFirst;
    @NonNull
    public final FloatingActionButton fabSecond;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LottieAnimationView animationView;

    public FabMenuBinding(@NonNull ConstraintLayout root, @NonNull FloatingActionButton fabFirst, @NonNull FloatingActionButton fabSecond, @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView animationView) {
        this.rootLayout = root;
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View as the ViewBinding interface
        // needs.
        return rootLayout;
    }

    @NonNull
    public static FabMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a given parent only supplies layout parameters, and attaching
        // happens below. When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fab_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabMenuBinding bind(@NonNull View view) {
        FloatingActionButton fabFirst;
        // id is reassigned before each lookup, so after a failed lookup it still holds that
        // child's id for the message at the end.
        int id = R.id.fab_first;
        fabFirst = ViewBindings.findChildViewById(view, id);
        if (fabFirst != null) {
            FloatingActionButton fabSecond;
            id = R.id.fab_second;
            fabSecond = ViewBindings.findChildViewById(view, id);
            if (fabSecond != null) {
                // Casting the root throws ClassCastException before the animation lookup if the
                // view is not a ConstraintLayout.
                ConstraintLayout contentLayout = (ConstraintLayout) view;

                LottieAnimationView animationView;
                id = R.id.animation_view;
                animationView = ViewBindings.findChildViewById(view, id);
                if (animationView != null) {

                    return new FabMenuBinding((ConstraintLayout) view, fabFirst, fabSecond, contentLayout, animationView);
                }
            }
        }
        // Example: if fab_first is found and fab_second is not, id equals R.id.fab_second here,
        // and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

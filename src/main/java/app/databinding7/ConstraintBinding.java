/*
 * Holds typed references to ten child views of one inflated layout whose root is a
 * ConstraintLayout, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads create the layout and finish by passing its root to bind, which is where the child
 * views are found and checked. A missing id stops construction with an exception, so no partly
 * filled instance is returned. The public constructor only stores its arguments and performs no
 * checks. Once built, the instance hands out the same final references for as long as it lives.
 */
package app.databinding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import searchplace.R;

public final class ConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialCardView materialCardView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;

    @NonNull
    public final MaterialCardView materialCardView2;
    @NonNull
    public final Button button;
    @NonNull
    public final ViewFlipper viewFlipper;

    public ConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull MaterialCardView materialCardView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull MaterialCardView materialCardView2, @NonNull Button button, @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.materialCardView = materialCardView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.materialCardView2 = materialCardView2;
        this.button = button;
        this.viewFlipper = viewFlipper;
    }

    @NonNull
    public static ConstraintBinding bind(@NonNull View view) {
        // id always holds the id being looked up. Because the nested ifs stop at the first null,
        // the exception below names the first missing view.
        int id = R.id.E0;
        // Each child is cast to the type this binding expects; if the layout declares a different
        // class at that id, the cast throws ClassCastException instead of leading to the
        // missing-view message.
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.E0);
        if (editText != null) {
            id = R.id.G0;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.G0);
            if (imageView != null) {
                id = R.id.f1;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.f1);
                if (recyclerView != null) {
                    id = R.id.h1;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.h1);
                    if (materialCardView != null) {
                        id = R.id.n2;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.n2);
                        if (linearLayout != null) {
                            id = R.id.T4;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.T4);
                            if (textView != null) {
                                id = R.id.z5;
                                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.z5);
                                if (materialCardView2 != null) {
                                    id = R.id.A5;
                                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.A5);
                                    if (button != null) {
                                        id = R.id.U7;
                                        ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.U7);
                                        if (viewFlipper != null) {
                                            // The root itself is cast to ConstraintLayout, so bind
                                            // accepts only a view whose own class is
                                            // ConstraintLayout or a subclass of it.
                                            return new ConstraintBinding((ConstraintLayout) view, editText, imageView, recyclerView, materialCardView, linearLayout, textView, materialCardView2, button, viewFlipper);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into the
        // full resource name in the package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ConstraintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, nothing is attached and the root gets no parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ConstraintBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is passed as false here so that inflate returns the new layout root
        // rather than the parent, while a non-null viewGroup still supplies layout params for that
        // root; attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.D, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true, since addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }


    @NonNull
    public ConstraintLayout getRootLayout() {
        // Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding with the bound root, widened to View.
        return this.rootView;
    }

}

/*
 * Binds one LinearLayout-rooted layout to typed fields for its nine child views, following the
 * same path as the other bindings. inflate creates the layout detached, attaches it when asked,
 * then hands the root to bind. bind looks the children up in a fixed order and builds the instance
 * only when all of them are present; otherwise it throws, naming the first absent id. Unlike the
 * other children, the view field is typed as plain View, so any widget class at that id is
 * accepted.
 */
package app.databinding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import searchplace.R;

public final class LinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View view;
    @NonNull
    public final Button button;
    /**
     * Typed as TextInputEditText, so Material text-field methods are available without a cast.
     */
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextInputLayout textInputLayout;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ViewFlipper viewFlipper;

    public LinearBinding(@NonNull LinearLayout rootView, @NonNull View view, @NonNull Button button, @NonNull TextInputEditText editText, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull TextInputLayout textInputLayout, @NonNull TextView textView2, @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.view = view;
        this.button = button;
        this.editText = editText;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.textInputLayout = textInputLayout;
        this.textView2 = textView2;
        this.viewFlipper = viewFlipper;
    }

    @NonNull
    public static LinearBinding bind(@NonNull View view) {
        // id tracks the id being looked up, so a failure names the first missing view. H2 is kept
        // as a plain View with no cast.
        int id = R.id.H2;
        // The lookup order fixes which id is reported when several are missing: H2 first, then A5,
        // S5 and onward through Y5.
        View childView = ViewBindings.findChildViewById(view, R.id.H2);
        if (childView != null) {
            id = R.id.A5;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.A5);
            if (button != null) {
                id = R.id.S5;
                // The casts assume the declared widget classes; a plain TextView at S5 would throw
                // ClassCastException here rather than being reported as a missing view.
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.S5);
                if (textInputEditText != null) {
                    id = R.id.T5;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.T5);
                    if (linearLayout != null) {
                        id = R.id.U5;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.U5);
                        if (textView != null) {
                            id = R.id.V5;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.V5);
                            if (recyclerView != null) {
                                id = R.id.W5;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.W5);
                                if (textInputLayout != null) {
                                    id = R.id.X5;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.X5);
                                    if (textView2 != null) {
                                        id = R.id.Y5;
                                        ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.Y5);
                                        if (viewFlipper != null) {
                                            // The root must be a LinearLayout for this cast, and
                                            // childView goes into the view field unchanged.
                                            return new LinearBinding((LinearLayout) view, childView, button, textInputEditText, linearLayout, textView, recyclerView, textInputLayout, textView2, viewFlipper);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown as NullPointerException, so a caller that wants to handle a missing view must
        // catch that type; no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LinearBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent, so the root comes back detached and without parent-supplied
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LinearBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root instead of the parent, while
        // viewGroup still lets LayoutInflater build the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.F, viewGroup, false);
        if (attachToParent) {
            // The view is attached by hand here; a null viewGroup together with attachToParent
            // true fails at this call with NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout as getRootLayout, widened to View for the ViewBinding
        // contract.
        return this.rootView;
    }

 
    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}

/*
 * Wraps the root LinearLayout of the giphy_container layout as a typed field, so callers such as
 * the message and preview bindings can use it directly. bind casts an existing view, and inflate
 * creates the layout and then hands it to bind.
 */
package app.giphy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.inboxplugin.giphy.R;

public final class GiphyContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public GiphyContainerBinding(@NonNull final LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public static GiphyContainerBinding bind(@NonNull final View view) {
        // Fails with a NullPointerException named rootView before the cast, so a null view never
        // yields a binding that holds null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LinearLayout.
        return new GiphyContainerBinding((LinearLayout) view);
    }

    @NonNull
    public static GiphyContainerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiphyContainerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                final boolean attachToParent) {
        // The layout is inflated unattached so attaching can happen explicitly below; when
        // attachToParent is true, parent must be non-null or addView throws.
        final View view = inflater.inflate(R.layout.giphy_container, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Binds a small LinearLayout-rooted layout that holds two TextViews. inflate builds the layout
 * detached, attaches it only on request, and passes the root to bind. bind finds both text views
 * by id and either returns a binding or throws, naming the first one not found.
 */
package app.databinding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import searchplace.R;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;

    public TwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View view) {
        // id names the lookup that failed, so the exception reports the first missing id.
        int id = R.id.g1;
        // g1 is looked up before z1, so if both are missing only g1 appears in the message.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.g1);
        if (textView != null) {
            id = R.id.z1;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.z1);
            if (textView2 != null) {
                // Casting the root requires the bound view itself to be a LinearLayout.
                return new TwoTextBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false so that bind receives the new root and not viewGroup;
        // the parent, when given, only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.f1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}

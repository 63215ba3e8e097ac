/*
 * Binds the toolbar_title layout: a MaterialToolbar root with an icon ImageView and a title
 * TextView among its descendants. bind looks for the icon, casts the root to MaterialToolbar, then
 * looks for the title. The root object fills both rootView and toolbar. inflate builds the tree
 * and passes its root to bind, and a missing child ends binding with a NullPointerException naming
 * it.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.members.factory.AppIds;

public final class ToolbarTitleBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar rootView;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView title;

    public ToolbarTitleBinding(@NonNull MaterialToolbar rootView, @NonNull ImageView icon,
                                @NonNull MaterialToolbar toolbar, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(AppIds.layout.toolbar_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarTitleBinding bind(@NonNull View rootView) {
        int id = AppIds.RemoteConfig.toolbar_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);

        if (icon != null) {

            // The cast follows the icon check, so a root lacking the icon reports the missing view
            // rather than a ClassCastException.
            MaterialToolbar toolbar = (MaterialToolbar) rootView;

            // Replacing id means the message names the title when the icon was found but the title
            // was not.
            id = AppIds.RemoteConfig.toolbar_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);

            if (title != null) {
                return new ToolbarTitleBinding((MaterialToolbar) rootView, icon, toolbar, title);
            }
        }

        // getResourceName resolves the int id into the resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

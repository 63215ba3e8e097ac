/*
 * Gives typed access to the views of ResourceIndex.Layout.textList. inflate builds the tree, and
 * bind finds each required child by id, either returning a filled binding or throwing for the
 * first child it can't find. The root LinearLayout is stored twice, as rootLayout and as
 * footerLayout.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIndex;

/**
 * View binding implementation for ResourceIndex.Layout.textList
 */
public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * Holds the same object as rootLayout, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;

    public LinearLayoutBinding(
            @NonNull LinearLayout root,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView footerText) {
        this.rootLayout = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View root) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // exception at the end names exactly that view.
        int id = ResourceIndex.Id.firstText;
        final TextView firstText = ViewBindings.findChildViewById(root, id);
        if (firstText != null) {
            id = ResourceIndex.Id.secondText;
            final TextView secondText = ViewBindings.findChildViewById(root, id);
            if (secondText != null) {
                // The root must be a LinearLayout; any other type fails here with
                // ClassCastException, before footerText is looked up.
                final LinearLayout footerLayout = (LinearLayout)root;
                id = ResourceIndex.Id.footerText;
                final TextView footerText = ViewBindings.findChildViewById(root, id);
                if (footerText != null) {
                    return new LinearLayoutBinding(footerLayout, firstText, secondText, footerLayout, footerText);
                }
            }
        }
        // Reached only when one of the three lookups returned null; the message is built from the
        // resource name of id.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new root itself rather than parent; parent
        // still supplies layout parameters, and attaching is done by hand below.
        final View root = inflater.inflate(ResourceIndex.Layout.textList, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
		// Returns the same object as getRootLayout, typed as View to satisfy the ViewBinding
		// interface.
		return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}

/*
 * Binds the toolbar layout, whose root is itself the MaterialToolbar. bind rejects a null root,
 * casts it and stores that single object as both rootView and toolbar, with no child lookups.
 * inflate builds the tree and routes its root through bind.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.members.factory.AppIds;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the root is added to parent, which then cannot be null.
        // Otherwise parent only provides layout params to the inflated root.
        final View root = inflater.inflate(AppIds.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        MaterialToolbar toolbar = (MaterialToolbar) rootView;

        return new ToolbarBinding((MaterialToolbar) rootView, toolbar);
    }
}

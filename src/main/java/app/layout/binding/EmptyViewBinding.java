/*
 * Binds the empty_view layout, whose inflated root must itself be an EmptyView. bind stores that
 * root under both rootView and emptyView without searching for children. inflate creates the tree
 * and routes it through bind.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.design.EmptyView;

import app.members.factory.AppIds;

public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    public final EmptyView rootView;

    @NonNull
    public final EmptyView emptyView;

    public EmptyViewBinding(@NonNull EmptyView rootView, @NonNull EmptyView emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public EmptyView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params to the inflated root. The root is added to parent
        // only when attachToParent is true, and parent must then be non-null.
        final View root = inflater.inflate(AppIds.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptyViewBinding((EmptyView) rootView, (EmptyView) rootView);
    }
}

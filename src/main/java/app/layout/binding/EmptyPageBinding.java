/*
 * Binds the empty_page layout, whose root is itself the one view of interest. bind casts the root
 * to EmptyView and stores that object as both rootView and emptyView, with no child lookups.
 * inflate builds the tree and hands its root to bind.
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

public final class EmptyPageBinding implements ViewBinding {
    @NonNull
    public final EmptyView rootView;

    @NonNull
    public final EmptyView emptyView;

    public EmptyPageBinding(@NonNull EmptyView rootView, @NonNull EmptyView emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public EmptyView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(AppIds.layout.empty_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyPageBinding bind(@NonNull View rootView) {
        // With no child id to report, a null root is rejected with just the parameter name as the
        // message. A root of another type fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptyPageBinding((EmptyView) rootView, (EmptyView) rootView);
    }
}

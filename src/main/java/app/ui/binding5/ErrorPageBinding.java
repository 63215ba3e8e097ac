/*
 * Binds the error_page layout, a LinearLayout holding a MaterialToolbar and an ErrorPageView, and
 * exposes both as fields. The inflate methods build the tree and pass it to bind. bind finds the
 * toolbar and then the error page by ID, and stops at the first one absent with a
 * NullPointerException that names it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eventlist.AppIds;

import net.jalvivia.android.design.ErrorPageView;

public final class ErrorPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * bind only finds and casts this view; it sets nothing on it.
     */
    @NonNull
    public final ErrorPageView errorPage;

    public ErrorPageBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull ErrorPageView errorPage) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.errorPage = errorPage;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root gets no container layout params until it is added somewhere.
     */
    @NonNull
    public static ErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ErrorPageBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToRoot) {
        View inflatedView = inflater.inflate(AppIds.layout.error_page, parent, false);
        // attachToRoot true needs a non-null parent, since addView is called on it directly after
        // inflation.
        if (attachToRoot) parent.addView(inflatedView);
        return bind(inflatedView);
    }

    @NonNull
    public static ErrorPageBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the message after the block names the first missing
        // view.
        int viewId;
        View childView;

        // Left through a break when a required child view is missing.
        checkViews:
        {
            // The toolbar is checked before the error page, so with both absent the message names
            // toolbar.
            viewId = AppIds.id.toolbar;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            MaterialToolbar toolbar = (MaterialToolbar) childView;

            viewId = AppIds.id.errorPage;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            ErrorPageView errorPage = (ErrorPageView) childView;

            // The root is cast to LinearLayout here; another root type throws ClassCastException
            // after both lookups succeed.
            return new ErrorPageBinding(
                    (LinearLayout) rootView,
                    toolbar,
                    errorPage
            );
        }
        // Reached only by break, with viewId naming the lookup that returned null.
        String missingKey = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingKey));
    }
}

/*
 * Wraps the me_breaker layout, whose root is itself a MeBreakerView with no children to look up.
 * inflate builds the layout and passes the root to bind, which only checks for null and casts.
 * rootView, breakerView and getBreakerView therefore all refer to the same view.
 */
package ui.breaker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import breaker.R;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.me.breaker.view.MeBreakerView;

public final class MeBreakerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final MeBreakerView rootView;

    @androidx.annotation.NonNull
    public final MeBreakerView breakerView;
    
    public MeBreakerBinding(@androidx.annotation.NonNull MeBreakerView rootView, @androidx.annotation.NonNull MeBreakerView breakerView) {
        this.rootView = rootView;
        this.breakerView = breakerView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public MeBreakerView getBreakerView() {
        // Returns rootView; bind stores the same reference in breakerView.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MeBreakerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MeBreakerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done below with addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.me_breaker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MeBreakerBinding bind(@androidx.annotation.NonNull View rootView) {
        // Casting null would succeed and give a binding that holds null, so this check fails early
        // instead, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a MeBreakerView.
        MeBreakerView breakerView = (MeBreakerView) rootView;

        return new MeBreakerBinding((MeBreakerView) rootView, breakerView);
    }
}

/*
 * Binds the me_breaker_view layout, whose root is itself the MeBreakerView, so bind casts the root
 * and stores that one object as both rootView and breakerView. inflate always inflates without
 * attaching, then adds the root to parent only when asked.
 */
package ui.mebreaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.me.breaker.view.MeBreakerView;

public final class MeBreakerViewBinding implements ViewBinding {
    @NonNull
    public final MeBreakerView rootView;
    @NonNull
    public final MeBreakerView breakerView;

    public MeBreakerViewBinding(@NonNull MeBreakerView rootView, @NonNull MeBreakerView breakerView) {
        this.rootView = rootView;
        this.breakerView = breakerView;
    }

    @NonNull
    public MeBreakerView getBreakerView() {
        // Returns rootView, which bind sets to the same object as breakerView.
        return this.rootView;
    }

    @NonNull
    public static MeBreakerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeBreakerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true while parent is null, addView throws NullPointerException.
        View root = inflater.inflate(mebreaker.R.layout.me_breaker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeBreakerViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A layout whose root is not a MeBreakerView fails here with ClassCastException.
        MeBreakerView breakerView = (MeBreakerView) rootView;
        return new MeBreakerViewBinding(breakerView, breakerView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

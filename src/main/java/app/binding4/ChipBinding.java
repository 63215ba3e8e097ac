/*
 * Binds the chip layout, whose root is itself the Chip, so no child lookups are needed. inflate
 * builds the view detached, adds it to a parent only on request, and passes it to bind, which
 * casts it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;

/**
 * Binding for a layout whose only view is a Chip; rootView and secondaryChip are the same object.
 */
public final class ChipBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final Chip rootView;

    @NonNull
    public final Chip secondaryChip;

    public ChipBinding(@NonNull Chip rootView, @NonNull Chip secondaryChip) {
        this.rootView = rootView;
        this.secondaryChip = secondaryChip;
    }

    @NonNull
    public Chip getTypedRoot() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int layoutResId = R.layout.chip;
        // attachToRoot is false so bind receives the Chip itself, not the parent. parent must be
        // non-null when attachToParent is true.
        View rootView = inflater.inflate(layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ChipBinding bind(@NonNull View rootView) {
        // This explicit check exists because @NonNull is not enforced at runtime. A root that is
        // not a Chip instead fails the casts below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the chip itself.
        return new ChipBinding((Chip) rootView, (Chip) rootView);
    }

}

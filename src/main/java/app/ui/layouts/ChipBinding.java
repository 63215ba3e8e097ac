/*
 * View binding for a layout whose root view is itself a Chip, so bind has no children to look up.
 */
package app.ui.layouts;

import genderchange.Resources2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ChipBinding implements ViewBinding {
    @NonNull
    public final Chip rootView;

    @NonNull
    public final Chip chip;

    public ChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @NonNull
    public Chip getRootView() {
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
        // Inflated without attaching, so parent only shapes the layout params. Attaching is manual
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(Resources2.Layouts.chip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Unless the layout's root is a Chip, this cast fails with ClassCastException.
        Chip chip = (Chip) rootView;

        // The same Chip fills both rootView and chip, so both fields refer to one view.
        return new ChipBinding(chip, chip);
    }
}

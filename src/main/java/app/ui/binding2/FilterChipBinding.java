/*
 * Gives typed access to a layout made of a single Material Chip, loaded from the filter_chip
 * layout or bound from an existing view. The inflate overloads finish in bind, which casts the
 * root and stores it as both primaryChip and secondaryChip.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import criteria.R;

public final class FilterChipBinding implements ViewBinding {

    /**
     * Identical to secondaryChip, since one chip instance fills both fields.
     */
    @NonNull
    public final Chip primaryChip;

    @NonNull
    public final Chip secondaryChip;

    public FilterChipBinding(
            @NonNull Chip primaryChip,
            @NonNull Chip secondaryChip
    ) {
        this.primaryChip = primaryChip;
        this.secondaryChip = secondaryChip;
    }

    public @NonNull Chip getPrimaryChip() {
        return primaryChip;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The chip is the entire layout, so getRoot returns the same object as getPrimaryChip.
        return primaryChip;
    }

    @NonNull
    public static FilterChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterChipBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Detached inflation yields the chip itself, not parent, while parent still supplies
        // layout params for sizing.
        View root = inflater.inflate(
                R.layout.filter_chip,
                parent,
                false
        );
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterChipBinding bind(@NonNull View rootView) {
        // A null view is rejected here. A non-Chip root fails the cast that follows with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        Chip chip = (Chip)rootView;
        return new FilterChipBinding(chip, chip);
    }
}

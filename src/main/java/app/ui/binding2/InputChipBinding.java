/*
 * Gives typed access to a layout consisting of one Material Chip, inflated from input_chip or
 * bound from an existing view. Both inflate overloads reach bind, which casts the root to Chip and
 * stores that one instance in both fields.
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

public final class InputChipBinding implements ViewBinding {

    /**
     * Always the same instance as secondaryChip, because bind passes one chip twice.
     */
    @NonNull
    public final Chip primaryChip;

    @NonNull
    public final Chip secondaryChip;

    public InputChipBinding(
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
        // No container surrounds the chip, so the root and the bound widget coincide.
        return primaryChip;
    }

    @NonNull
    public static InputChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputChipBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false inflate returns the chip rather than parent. Parent only
        // contributes layout params.
        View root = inflater.inflate(
                R.layout.input_chip,
                parent,
                false
        );
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputChipBinding bind(@NonNull View rootView) {
        // A null view is refused before the cast. A root of any other class throws
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        Chip chip = (Chip)rootView;
        return new InputChipBinding(chip, chip);
    }
}

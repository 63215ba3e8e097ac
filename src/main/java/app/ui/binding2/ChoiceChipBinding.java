/*
 * Gives typed access to a layout made of a single Material Chip, reached through inflating the
 * choice_chip layout or through binding an existing view. Both inflate overloads route to bind,
 * which casts the root to Chip and uses that instance for both fields.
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

public final class ChoiceChipBinding implements ViewBinding {

    /**
     * Always the same object as secondaryChip, since bind supplies one chip twice.
     */
    @NonNull
    public final Chip primaryChip;

    @NonNull
    public final Chip secondaryChip;

    public ChoiceChipBinding(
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
        // The chip is the whole layout, so getRoot and getPrimaryChip return the same view.
        return primaryChip;
    }

    @NonNull
    public static ChoiceChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoiceChipBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating detached returns the chip, not the parent, while still using parent for layout
        // params. Attaching is done separately so the returned root stays the chip.
        View root = inflater.inflate(
                R.layout.choice_chip,
                parent,
                false
        );
        // This needs a non-null parent whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoiceChipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be a Chip. Any other class fails this cast with ClassCastException.
        Chip chip = (Chip)rootView;
        return new ChoiceChipBinding(chip, chip);
    }
}

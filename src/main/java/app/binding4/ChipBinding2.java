/*
 * Wraps a layout whose root view is a single chip. inflate builds that view from R2.LayoutId.chip
 * and passes it to bind, which casts the root and stores it, and getRoot returns it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import chipui.R2;

public final class ChipBinding2 implements ViewBinding {
    @NonNull
    public final Chip chipStart;

    @NonNull
    public final Chip chipEnd;

    public ChipBinding2(
        @NonNull
        Chip chip,
        @NonNull
        Chip chip1
    ) {
        chipStart = chip;
        chipEnd = chip1;
    }

    @NonNull
    public static ChipBinding2 bind(
        @NonNull
        View view
    ) {
        // The explicit check makes a null root fail here with the message "rootView" instead of
        // producing a binding that holds null.
        if(view == null) {
            throw new NullPointerException("rootView");
        } else {
            // The root view is the chip itself
            Chip chip = (Chip)view;
            // Each cast requires the root to be a Chip, or ClassCastException is thrown; both
            // fields are given that same root view.
            Chip chip1 = (Chip)view;
            return new ChipBinding2(chip, chip1);
        }
    }

    @NonNull
    public static ChipBinding2 inflate(
        @NonNull
        LayoutInflater layoutinflater
    ) {
        // A null parent with attach false leaves the chip detached and without layout params from
        // a parent.
        return inflate(layoutinflater, ((ViewGroup)(null)), false);
    }

    @NonNull
    public static ChipBinding2 inflate(
        @NonNull
        LayoutInflater layoutinflater,
        @Nullable
        ViewGroup viewgroup,
        boolean flag
    ) {
        View view = layoutinflater.inflate(R2.LayoutId.chip, viewgroup, false);
        if(flag)
            viewgroup.addView(view);
        return bind(view);
    }

    @NonNull
    public Chip getChipStart() {
        return chipStart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return chipStart;
    }
}

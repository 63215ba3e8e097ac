/*
 * Wraps a layout rooted at a ConstraintLayout that must contain a chip with id R2.ViewId.chip. The
 * inflate overloads build that layout from R2.LayoutId.chip_constraint and pass it to bind, which
 * looks up the chip and pairs it with the root.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import chipui.R2;

public final class ChipConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final Chip chip;

    public ChipConstraintBinding(
        @NonNull
        ConstraintLayout constraintlayout,
        @NonNull
        Chip chip1
    ) {
        constraintLayout = constraintlayout;
        chip = chip1;
    }

    @NonNull
    public static ChipConstraintBinding bind(
        @NonNull
        View view
    ) {
        // findChildViewById searches the views below the root, not the root itself; a view with
        // this id that is not a Chip throws ClassCastException at this cast.
        Chip chip1 = (Chip)ViewBindings.findChildViewById(view, R2.ViewId.chip);
        // A missing chip raises NullPointerException whose message carries the id's resource name
        // from getResourceName, not a bare integer.
        if(chip1 == null)
            throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(R2.ViewId.chip)).toString());
        else
            return new ChipConstraintBinding((ConstraintLayout)view, chip1);
    }

    @NonNull
    public static ChipConstraintBinding inflate(
        @NonNull
        LayoutInflater layoutinflater
    ) {
        return inflate(layoutinflater, ((ViewGroup)(null)), false);
    }

    @NonNull
    public static ChipConstraintBinding inflate(
        @NonNull
        LayoutInflater layoutinflater,
        @Nullable
        ViewGroup viewgroup,
        boolean flag
    ) {
        // The parent only supplies layout params here; the add happens on the next line when flag
        // is true, and then viewgroup must be non-null.
        View view = layoutinflater.inflate(R2.LayoutId.chip_constraint, viewgroup, false);
        if(flag)
            viewgroup.addView(view);
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return constraintLayout;
    }
}

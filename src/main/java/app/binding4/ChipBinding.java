package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import l0.o0_2;
import l0.q0_2;

import res.R;

/**
 * Binding for a layout whose only view is a Chip; rootView and chip are the same object.
 */
public final class ChipBinding implements lb.b_2 {

    @o0_2
    public final Chip rootView;

    @o0_2
    public final Chip chip;

    public ChipBinding(@o0_2 Chip rootView, @o0_2 Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @o0_2
    public Chip getTypedRoot() {
        return rootView;
    }

    @Override
    @o0_2
    public View getRoot() {
        return rootView;
    }

    @o0_2
    public static ChipBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ChipBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        int layoutResId = R.layout.chip;
        // The parent is passed only so that layout params are resolved; attaching is done below
        // only on request.
        View rootView = inflater.inflate(layoutResId, parent, false);
        // When attachToParent is true, parent must not be null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @o0_2
    public static ChipBinding bind(@o0_2 View rootView) {
        // There are no child lookups, so this explicit check is the only place a null root is
        // reported.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the chip itself.
        return new ChipBinding((Chip) rootView, (Chip) rootView);
    }

}

package ui.breaker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import breaker.R;

import lb.b_2;

import net.jalvivia.android.me.breaker.view.MeBreakerView;

/**
 * Binding whose only view is the root; rootView and breakerView always hold the same object.
 */
public final class MeBreakerBinding implements b_2 {
    @l0.o0_2
    public final MeBreakerView rootView;

    @l0.o0_2
    public final MeBreakerView breakerView;
    
    public MeBreakerBinding(@l0.o0_2 MeBreakerView rootView, @l0.o0_2 MeBreakerView breakerView) {
        this.rootView = rootView;
        this.breakerView = breakerView;
    }

    @Override
    @l0.o0_2
    public View getRoot() {
        return rootView;
    }

    @l0.o0_2
    public MeBreakerView getBreakerView() {
        return rootView;
    }

    @l0.o0_2
    public static MeBreakerBinding inflate(@l0.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; inflation itself uses it only for
     * layout params.
     */
    @l0.o0_2
    public static MeBreakerBinding inflate(@l0.o0_2 LayoutInflater inflater, @l0.q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_breaker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0.o0_2
    public static MeBreakerBinding bind(@l0.o0_2 View rootView) {
        // A null view fails here; a non-null view that is not a MeBreakerView fails below with
        // ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MeBreakerView breakerView = (MeBreakerView) rootView;

        return new MeBreakerBinding((MeBreakerView) rootView, breakerView);
    }
}

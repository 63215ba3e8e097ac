package ui.mebreaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;

import net.jalvivia.android.me.breaker.view.MeBreakerView;

public final class MeBreakerViewBinding implements b_2 {
    @o0_2
    public final MeBreakerView rootView;
    @o0_2
    public final MeBreakerView breakerView;

    public MeBreakerViewBinding(@o0_2 MeBreakerView rootView, @o0_2 MeBreakerView breakerView) {
        this.rootView = rootView;
        this.breakerView = breakerView;
    }

    /**
     * Returns rootView, which bind sets to the same instance as breakerView.
     */
    @o0_2
    public MeBreakerView getBreakerView() {
        return this.rootView;
    }

    @o0_2
    public static MeBreakerViewBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static MeBreakerViewBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view manually. A true attachToParent with
        // a null parent throws NullPointerException.
        View root = inflater.inflate(mebreaker.R.layout.me_breaker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static MeBreakerViewBinding bind(@o0_2 View rootView) {
        // Checked explicitly so a null argument fails with a named message rather than a failed
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root is itself the view, so a root of any other type throws
        // ClassCastException.
        MeBreakerView breakerView = (MeBreakerView) rootView;
        return new MeBreakerViewBinding(breakerView, breakerView);
    }

    @Override
    @o0_2
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding13;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;

import profile.member.R;

/**
 * View binding for the frame layout, which has no child views with ids; only the root is kept.
 */
public final class FrameBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  public FrameBinding(@o0_2 FrameLayout rootView) {
    this.rootView = rootView;
  }

  @o0_2
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static FrameBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FrameBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately, and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FrameBinding bind(@o0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new FrameBinding((FrameLayout) rootView);
  }
}

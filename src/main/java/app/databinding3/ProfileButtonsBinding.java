package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import profile.R;

/**
 * The root ConstraintLayout of R.layout.profile_buttons also serves as containerLayout, so both
 * fields are the same view.
 */
public final class ProfileButtonsBinding implements b_2 {
  @o0_2
  public final ConstraintLayout containerLayout;

  @o0_2
  public final Button firstButton;

  @o0_2
  public final Button secondButton;

  @o0_2
  public final Button thirdButton;

  @o0_2
  public final ConstraintLayout rootLayout;

  public ProfileButtonsBinding(@o0_2 ConstraintLayout rootView,
                               @o0_2 ConstraintLayout containerLayout,
                               @o0_2 Button firstButton,
                               @o0_2 Button secondButton,
                               @o0_2 Button thirdButton) {
    this.rootLayout = rootView;
    this.containerLayout = containerLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @o0_2
  public static ProfileButtonsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ProfileButtonsBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the view is added afterwards, so
    // bind still sees the inflated root.
    View root = inflater.inflate(R.layout.profile_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ProfileButtonsBinding bind(@o0_2 View rootView) {
    // The root is cast before any lookup. A different root type throws ClassCastException before
    // the missing-view check can run.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    int id = R.id.first_button;
    // The buttons are checked in the order first, second, third. Only the first missing one is
    // reported.
    Button firstButton = (Button)c_2.a(rootView, id);
    if (firstButton != null) {
      id = R.id.second_button;
      Button secondButton = (Button)c_2.a(rootView, id);
      if (secondButton != null) {
        id = R.id.third_button;
        Button thirdButton = (Button)c_2.a(rootView, id);
        if (thirdButton != null) {
          // containerLayout is passed for both rootView and containerLayout.
          return new ProfileButtonsBinding(containerLayout,
                  containerLayout, firstButton, secondButton, thirdButton);
        }
      }
    }
    // `id` holds the last id looked up, which is the one that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @o0_2
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootLayout;
  }
}

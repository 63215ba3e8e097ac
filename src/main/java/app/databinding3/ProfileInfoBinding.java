package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import profile.R;

/**
 * Holds the views of R.layout.profile_info. The second button's id is R.id.info_second_button,
 * separate from R.id.second_button used by ProfileButtonsBinding.
 */
public final class ProfileInfoBinding implements b_2 {
  @o0_2
  public final Button secondButton;

  @o0_2
  public final LinearLayout secondLinear;

  @o0_2
  public final ConstraintLayout rootLayout;

  @o0_2
  public final Button primaryButton;

  @o0_2
  public final TextView titleText;

  @o0_2
  public final LinearLayout firstLinear;

  public ProfileInfoBinding(@o0_2 ConstraintLayout rootView,
                            @o0_2 LinearLayout firstLinear,
                            @o0_2 Button primaryButton,
                            @o0_2 Button secondButton,
                            @o0_2 LinearLayout secondLinear,
                            @o0_2 TextView titleText) {
    this.rootLayout = rootView;
    this.firstLinear = firstLinear;
    this.primaryButton = primaryButton;
    this.secondButton = secondButton;
    this.secondLinear = secondLinear;
    this.titleText = titleText;
  }

  @o0_2
  public static ProfileInfoBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ProfileInfoBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added manually, so the returned root is always this layout.
    View root = inflater.inflate(R.layout.profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ProfileInfoBinding bind(@o0_2 View rootView) {
    // Each lookup overwrites `id` before it runs, so the final throw names the first missing view.
    int id = R.id.first_linear;
    LinearLayout firstLinear = (LinearLayout) c_2.a(rootView, id);
    if (firstLinear != null) {
      id = R.id.primary_button;
      Button primaryButton = (Button) c_2.a(rootView, id);
      if (primaryButton != null) {
        // The field is named secondButton, but it is bound to R.id.info_second_button.
        id = R.id.info_second_button;
        Button secondButton = (Button) c_2.a(rootView, id);
        if (secondButton != null) {
          id = R.id.second_linear;
          LinearLayout secondLinear = (LinearLayout) c_2.a(rootView, id);
          if (secondLinear != null) {
            id = R.id.title_text;
            TextView titleText = (TextView) c_2.a(rootView, id);
            if (titleText != null) {
              // The root is cast to ConstraintLayout only after all five children are found.
              return new ProfileInfoBinding((ConstraintLayout) rootView,
                      firstLinear, primaryButton, secondButton, secondLinear, titleText);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null.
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

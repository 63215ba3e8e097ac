/*
 * Binds the profile_info layout, a ConstraintLayout root with two linear layouts, two buttons and
 * a title text, to typed fields. Both inflate overloads lead to bind, which finds the five
 * children in order and throws, naming the first id it cannot find. The root is cast only after
 * all five are found, and both getRoot and getRootLayout return it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import profile.R;

public final class ProfileInfoBinding implements ViewBinding {
  /**
   * Filled from R.id.info_second_button, not R.id.second_button, which ProfileButtonsBinding uses.
   */
  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout secondLinear;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout firstLinear;

  /**
   * Parameter order differs from field order. The two Button and the two LinearLayout arguments
   * share a type, so swapped arguments compile without complaint.
   */
  public ProfileInfoBinding(@NonNull ConstraintLayout rootView,
                            @NonNull LinearLayout firstLinear,
                            @NonNull Button primaryButton,
                            @NonNull Button secondButton,
                            @NonNull LinearLayout secondLinear,
                            @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.firstLinear = firstLinear;
    this.primaryButton = primaryButton;
    this.secondButton = secondButton;
    this.secondLinear = secondLinear;
    this.titleText = titleText;
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment follows the flag, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoBinding bind(@NonNull View rootView) {
    // The lookup order is first_linear, primary_button, info_second_button, second_linear,
    // title_text. id tracks the current lookup so that the error names it.
    int id = R.id.first_linear;
    LinearLayout firstLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (firstLinear != null) {
      id = R.id.primary_button;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton != null) {
        id = R.id.info_second_button;
        Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (secondButton != null) {
          id = R.id.second_linear;
          LinearLayout secondLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (secondLinear != null) {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
              // Reached only when all five lookups returned non-null. A root other than a
              // ConstraintLayout then fails with ClassCastException.
              return new ProfileInfoBinding((ConstraintLayout) rootView,
                      firstLinear, primaryButton, secondButton, secondLinear, titleText);
            }
          }
        }
      }
    }
    // With title_text absent, the first four lookups succeed and the message carries title_text's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}

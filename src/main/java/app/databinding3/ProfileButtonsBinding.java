/*
 * Wraps the inflated profile_buttons layout, a ConstraintLayout root holding three buttons, in a
 * holder of typed view references. Both inflate overloads lead to bind, which casts the root,
 * finds each button by id and throws, naming the first id it cannot find. One root object fills
 * both rootLayout and containerLayout, and both getRoot and getRootLayout return it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import profile.R;

public final class ProfileButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ProfileButtonsBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout containerLayout,
                               @NonNull Button firstButton,
                               @NonNull Button secondButton,
                               @NonNull Button thirdButton) {
    this.rootLayout = rootView;
    this.containerLayout = containerLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @NonNull
  public static ProfileButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it; attaching stays under the
    // caller's flag, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileButtonsBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when buttons are also missing.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    int id = R.id.first_button;
    Button firstButton = (Button)ViewBindings.findChildViewById(rootView, id);
    if (firstButton != null) {
      id = R.id.second_button;
      Button secondButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (secondButton != null) {
        id = R.id.third_button;
        Button thirdButton = (Button)ViewBindings.findChildViewById(rootView, id);
        if (thirdButton != null) {
          return new ProfileButtonsBinding(containerLayout,
                  containerLayout, firstButton, secondButton, thirdButton);
        }
      }
    }
    // id still holds the lookup that returned null. With second_button absent, the message names
    // second_button, and third_button is never searched.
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
